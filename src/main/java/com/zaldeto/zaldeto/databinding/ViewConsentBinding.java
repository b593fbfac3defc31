/*
 * Collects typed references to the consent screen's views: the app bar and toolbar, the scroll and
 * containing views, the header and body texts, two text buttons, a radio group and a nested bottom
 * bar. inflate builds R.layout.view_consent and hands the root to bind. bind resolves twelve
 * children in a fixed order, stopping at the first missing one and reporting its resource name.
 * The bottom bar is the one child held as a binding of its own layout rather than as a raw view.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRadioButtonGroup;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewConsentBinding implements ViewBinding {
  /**
   * Root of the layout, set by casting in bind. consentContainingView is a separate
   * ConstraintLayout found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout consentAppbar;

  @NonNull
  public final WebViewText consentBodyTextView;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view whose id is
   * consentBottomBar.
   */
  @NonNull
  public final ViewItemSecondaryPrimaryActionBinding consentBottomBar;

  @NonNull
  public final ConstraintLayout consentContainingView;

  @NonNull
  public final TextView consentFirstBodyButton;

  @NonNull
  public final TextView consentFirstBodyTextView;

  @NonNull
  public final TextView consentHeaderTextView;

  @NonNull
  public final NestedScrollView consentNestedScrollView;

  @NonNull
  public final CustomRadioButtonGroup consentRadioGroupAddress;

  @NonNull
  public final TextView consentSecondBodyButton;

  @NonNull
  public final TextView consentSecondBodyTextView;

  @NonNull
  public final ToolBar consentToolbar;

  private ViewConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout consentAppbar, @NonNull WebViewText consentBodyTextView,
      @NonNull ViewItemSecondaryPrimaryActionBinding consentBottomBar,
      @NonNull ConstraintLayout consentContainingView,
      @NonNull TextView consentFirstBodyButton, @NonNull TextView consentFirstBodyTextView,
      @NonNull TextView consentHeaderTextView, @NonNull NestedScrollView consentNestedScrollView,
      @NonNull CustomRadioButtonGroup consentRadioGroupAddress,
      @NonNull TextView consentSecondBodyButton, @NonNull TextView consentSecondBodyTextView,
      @NonNull ToolBar consentToolbar) {
    this.rootView = rootView;
    this.consentAppbar = consentAppbar;
    this.consentBodyTextView = consentBodyTextView;
    this.consentBottomBar = consentBottomBar;
    this.consentContainingView = consentContainingView;
    this.consentFirstBodyButton = consentFirstBodyButton;
    this.consentFirstBodyTextView = consentFirstBodyTextView;
    this.consentHeaderTextView = consentHeaderTextView;
    this.consentNestedScrollView = consentNestedScrollView;
    this.consentRadioGroupAddress = consentRadioGroupAddress;
    this.consentSecondBodyButton = consentSecondBodyButton;
    this.consentSecondBodyTextView = consentSecondBodyTextView;
    this.consentToolbar = consentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params. Attaching is done separately below,
    // only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.view_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id naming the view that
    // failed. For example, if the app bar and body text are found but the bottom bar is not, the
    // error names R.id.consentBottomBar.
    missingId: {
      id = R.id.consentAppbar;
      AppBarLayout consentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (consentAppbar == null) {
        break missingId;
      }

      id = R.id.consentBodyTextView;
      WebViewText consentBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentBodyTextView == null) {
        break missingId;
      }

      id = R.id.consentBottomBar;
      // Looked up as a plain View; its typed form is built on the line after the null check.
      View consentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (consentBottomBar == null) {
        break missingId;
      }
      // Runs after the null check above but before the remaining nine lookups, so the nested
      // binding is created even if a later view turns out to be missing.
      ViewItemSecondaryPrimaryActionBinding binding_consentBottomBar = ViewItemSecondaryPrimaryActionBinding.bind(consentBottomBar);

      id = R.id.consentContainingView;
      ConstraintLayout consentContainingView = ViewBindings.findChildViewById(rootView, id);
      if (consentContainingView == null) {
        break missingId;
      }

      id = R.id.consentFirstBodyButton;
      TextView consentFirstBodyButton = ViewBindings.findChildViewById(rootView, id);
      if (consentFirstBodyButton == null) {
        break missingId;
      }

      id = R.id.consentFirstBodyTextView;
      TextView consentFirstBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentFirstBodyTextView == null) {
        break missingId;
      }

      id = R.id.consentHeaderTextView;
      TextView consentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.consentNestedScrollView;
      NestedScrollView consentNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consentNestedScrollView == null) {
        break missingId;
      }

      id = R.id.consentRadioGroupAddress;
      CustomRadioButtonGroup consentRadioGroupAddress = ViewBindings.findChildViewById(rootView, id);
      if (consentRadioGroupAddress == null) {
        break missingId;
      }

      id = R.id.consentSecondBodyButton;
      TextView consentSecondBodyButton = ViewBindings.findChildViewById(rootView, id);
      if (consentSecondBodyButton == null) {
        break missingId;
      }

      id = R.id.consentSecondBodyTextView;
      TextView consentSecondBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentSecondBodyTextView == null) {
        break missingId;
      }

      id = R.id.consentToolbar;
      ToolBar consentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consentToolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. The nested binding, not the raw bottom-bar view,
      // goes to the constructor, and the root cast needs a ConstraintLayout.
      return new ViewConsentBinding((ConstraintLayout) rootView, consentAppbar, consentBodyTextView,
          binding_consentBottomBar, consentContainingView, consentFirstBodyButton,
          consentFirstBodyTextView, consentHeaderTextView, consentNestedScrollView,
          consentRadioGroupAddress, consentSecondBodyButton, consentSecondBodyTextView,
          consentToolbar);
    }
    // getResourceName maps the id kept from the failed step to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
