/*
 * Binds view_change_password, whose CoordinatorLayout root contains ten views found by id: an
 * AppBarLayout, a ToolBar, a NestedScrollView, two Guidelines, a title TextView, a WebViewText
 * body, two OrstedInput fields and a save Button. The root itself is exposed as coordinatorLayout.
 * Either inflate overload inflates the layout and passes the root to bind. bind checks each id in
 * field order and then calls the private constructor, or throws a NullPointerException naming the
 * first id absent. The binding holds only final references, set once.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedInput;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binder for the view_change_password.xml layout.
 */
public final class ViewChangePasswordBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout. It is kept private and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WebViewText changePasswordBody;

  /**
   * Guidelines are looked up and required like any other view, so removing either one from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline changePasswordGuidelineEnd;

  @NonNull
  public final Guideline changePasswordGuidelineStart;

  @NonNull
  public final OrstedInput changePasswordPasswordInput;

  @NonNull
  public final Button changePasswordSave;

  @NonNull
  public final TextView changePasswordTitle;

  @NonNull
  public final OrstedInput changePasswordVerificationCodeInput;

  /**
   * Filled by casting the root, so it is the same object getRoot returns and not a nested layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Called only from bind, after every argument has been checked for null or cast from the root.
   */
  private ViewChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WebViewText changePasswordBody,
      @NonNull Guideline changePasswordGuidelineEnd,
      @NonNull Guideline changePasswordGuidelineStart,
      @NonNull OrstedInput changePasswordPasswordInput, @NonNull Button changePasswordSave,
      @NonNull TextView changePasswordTitle,
      @NonNull OrstedInput changePasswordVerificationCodeInput,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.changePasswordBody = changePasswordBody;
    this.changePasswordGuidelineEnd = changePasswordGuidelineEnd;
    this.changePasswordGuidelineStart = changePasswordGuidelineStart;
    this.changePasswordPasswordInput = changePasswordPasswordInput;
    this.changePasswordSave = changePasswordSave;
    this.changePasswordTitle = changePasswordTitle;
    this.changePasswordVerificationCodeInput = changePasswordVerificationCodeInput;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the caller to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows the parent's layout parameters. The next
    // line attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a break fires, id names the failing view.
    // For example, a layout without changePasswordSave passes the first five lookups, stops at the
    // sixth, and reports changePasswordSave, leaving the later views unchecked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changePasswordBody;
      WebViewText changePasswordBody = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBody == null) {
        break missingId;
      }

      id = R.id.changePasswordGuidelineEnd;
      Guideline changePasswordGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.changePasswordGuidelineStart;
      Guideline changePasswordGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordGuidelineStart == null) {
        break missingId;
      }

      id = R.id.changePasswordPasswordInput;
      OrstedInput changePasswordPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordPasswordInput == null) {
        break missingId;
      }

      id = R.id.changePasswordSave;
      Button changePasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordSave == null) {
        break missingId;
      }

      id = R.id.changePasswordTitle;
      TextView changePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTitle == null) {
        break missingId;
      }

      id = R.id.changePasswordVerificationCodeInput;
      OrstedInput changePasswordVerificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordVerificationCodeInput == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below it.
      // This line does not touch id, so a later failure still reports nestedScrollView or toolbar
      // correctly, and a root of another type throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. Both casts give the same object, so getRoot()
      // and coordinatorLayout can be used interchangeably.
      return new ViewChangePasswordBinding((CoordinatorLayout) rootView, appbar, changePasswordBody,
          changePasswordGuidelineEnd, changePasswordGuidelineStart, changePasswordPasswordInput,
          changePasswordSave, changePasswordTitle, changePasswordVerificationCodeInput,
          coordinatorLayout, nestedScrollView, toolbar);
    }
    // Reached only through a break, where id is the first of the ten lookups that returned null.
    // Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
