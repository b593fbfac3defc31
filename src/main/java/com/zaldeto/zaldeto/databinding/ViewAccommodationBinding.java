/*
 * Inflates or wraps the view_accommodation layout and exposes its views. Two of them, bottomBar
 * and intro, are held as nested binding objects built from included subviews rather than as raw
 * views. bind looks up each id below the root, hands the two included roots to their own bind
 * methods, and uses the root itself as coordinatorLayout. The first missing id stops bind with a
 * NullPointerException naming it, and both inflate overloads go through bind.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRadioButtonGroup;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewAccommodationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * bottomBar and intro hold bindings rather than views, so code reaches the included layouts
   * through the nested binding objects.
   */
  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  /**
   * Despite its name, this field is a ConstraintLayout and is the root view itself, the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CustomRadioButtonGroup radioGroup;

  @NonNull
  public final ToolBar toolbar;

  private ViewAccommodationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appbar,
      @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull Guideline guideline,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomRadioButtonGroup radioGroup, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline = guideline;
    this.intro = intro;
    this.nestedScrollView = nestedScrollView;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccommodationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The included layout is first found as a plain View, so a missing include is reported under
      // this id. Only then is it passed to the nested binding's bind, and anything that call
      // throws passes straight out of this method rather than through the throw at the end.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      ViewItemOnboardingActionBinding binding_bottomBar = ViewItemOnboardingActionBinding.bind(bottomBar);

      // coordinatorLayout comes from a cast, not a lookup, because the search only covers views
      // below the root. A root of another class throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // A Guideline is still a view with an id, so a layout without it fails bind just like a
      // missing visible widget.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      ViewItemOnboardingHeaderBinding binding_intro = ViewItemOnboardingHeaderBinding.bind(intro);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      CustomRadioButtonGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the nested bindings built above, not the raw bottomBar and intro
      // views. rootView is cast again, giving the same object as coordinatorLayout.
      return new ViewAccommodationBinding((ConstraintLayout) rootView, animationView, appbar,
          binding_bottomBar, coordinatorLayout, guideline, binding_intro, nestedScrollView,
          radioGroup, toolbar);
    }
    // Reached only after a break; id then holds the first view, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
