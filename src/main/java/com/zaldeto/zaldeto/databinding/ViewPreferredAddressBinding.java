/*
 * Holds direct references to the views of R.layout.view_preferred_address and wraps its two
 * included layouts in their own binding types. bind looks up each required id in order. For the
 * included layouts bottomBar and intro, it hands the found view to
 * ViewItemOnboardingActionBinding.bind and ViewItemOnboardingHeaderBinding.bind, so their children
 * are resolved as part of the same call. Any absent id at this level ends in a
 * NullPointerException naming it. The root, cast to CoordinatorLayout, backs both getRoot and
 * coordinatorLayout.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRadioButtonGroup;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewPreferredAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the nested binding built from the view found under R.id.bottomBar rather than that view
   * itself.
   */
  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  @NonNull
  public final ConstraintLayout containingView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding built from the view found under R.id.intro.
   */
  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRadioButtonGroup radioGroupAddress;

  @NonNull
  public final ToolBar toolbar;

  private ViewPreferredAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull ConstraintLayout containingView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRadioButtonGroup radioGroupAddress, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.containingView = containingView;
    this.coordinatorLayout = coordinatorLayout;
    this.intro = intro;
    this.nestedScrollView = nestedScrollView;
    this.radioGroupAddress = radioGroupAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferredAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferredAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own root; it is attached below only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_preferred_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferredAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // Looked up as a plain View because only its presence is checked at this level; the nested
      // bind below resolves its children.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates from here, before the later ids are checked.
      ViewItemOnboardingActionBinding binding_bottomBar = ViewItemOnboardingActionBinding.bind(bottomBar);

      id = R.id.containingView;
      ConstraintLayout containingView = ViewBindings.findChildViewById(rootView, id);
      if (containingView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps its previous value; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      // Runs only after containingView has been found, so the order of lookups decides which
      // problem is reported first.
      ViewItemOnboardingHeaderBinding binding_intro = ViewItemOnboardingHeaderBinding.bind(intro);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroupAddress;
      CustomRadioButtonGroup radioGroupAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw included views, so callers reach the children of
      // bottomBar and intro through them.
      return new ViewPreferredAddressBinding((CoordinatorLayout) rootView, appbar, binding_bottomBar,
          containingView, coordinatorLayout, binding_intro, nestedScrollView, radioGroupAddress,
          toolbar);
    }
    // Names the id left by the failed lookup at this level; for example, a missing radio group
    // reports the resource name of R.id.radioGroupAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
