/*
 * Binds the view_primary_motivation layout, whose root is a CoordinatorLayout, to typed fields.
 * Three fields, bottomBar, intro and slider, hold bindings of included layouts instead of views.
 * bind finds each include's root by id and passes it to that binding's own bind. The root itself
 * doubles as the coordinatorLayout field, and bind throws with the name of the first required id
 * that is absent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewPrimaryMotivationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds the binding built from the view with id bottomBar, not that view itself.
   */
  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewItemOnboardingSliderBinding slider;

  @NonNull
  public final ToolBar toolbar;

  private ViewPrimaryMotivationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appbar,
      @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guideline,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewItemOnboardingSliderBinding slider, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline = guideline;
    this.intro = intro;
    this.nestedScrollView = nestedScrollView;
    this.slider = slider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrimaryMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrimaryMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.view_primary_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrimaryMotivationBinding bind(@NonNull View rootView) {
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
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The view found under bottomBar becomes the root handed to
      // ViewItemOnboardingActionBinding.bind, and only the resulting binding reaches the
      // constructor; intro and slider follow the same pattern below.
      ViewItemOnboardingActionBinding bottomBarBinding = ViewItemOnboardingActionBinding.bind(bottomBar);

      // There is no lookup or null check here because the root is used directly. If the layout
      // root is not a CoordinatorLayout, this cast throws ClassCastException before guideline or
      // any later id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      ViewItemOnboardingHeaderBinding introBinding = ViewItemOnboardingHeaderBinding.bind(intro);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }
      ViewItemOnboardingSliderBinding sliderBinding = ViewItemOnboardingSliderBinding.bind(slider);

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView and coordinatorLayout receive the
      // same object.
      return new ViewPrimaryMotivationBinding((CoordinatorLayout) rootView, animationView, appbar,
          bottomBarBinding, coordinatorLayout, guideline, introBinding, nestedScrollView,
          sliderBinding, toolbar);
    }
    // Names the id held at the break. For example, if toolbar is the only absent view, every
    // earlier lookup succeeds and the message ends with :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
