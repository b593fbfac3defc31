/*
 * Binds the power heating-method step of the profile information flow to typed fields on a
 * ConstraintLayout root: an animation view, included bottom-bar and intro sections as nested
 * bindings, a CustomRadioButtonGroup and a toolbar. Inflating ends in bind. bind checks the five
 * children in a fixed order, building each nested binding once its container is found, and creates
 * the object only when all are present.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRadioButtonGroup;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewProfileInformationFlowPowerHeatingMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final CustomRadioButtonGroup radioGroup;

  @NonNull
  public final ToolBar toolbar;

  private ViewProfileInformationFlowPowerHeatingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull CustomRadioButtonGroup radioGroup,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomBar = bottomBar;
    this.intro = intro;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInformationFlowPowerHeatingMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the view comes back detached and root-level layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileInformationFlowPowerHeatingMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_information_flow_power_heating_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileInformationFlowPowerHeatingMethodBinding bind(@NonNull View rootView) {
    int id;
    // The search order is animationView, bottomBar, intro, radioGroup, toolbar, and id is set
    // before each step. If intro and radioGroup are both missing, the message names intro.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The included bottom bar is looked up as a plain View so it can be checked for null before
      // it is wrapped in its nested binding on the next line.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      ViewItemOnboardingActionBinding binding_bottomBar = ViewItemOnboardingActionBinding.bind(bottomBar);

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      // Wrapping intro happens before radioGroup and toolbar are checked, so the nested bindings
      // exist even when a later check fails.
      ViewItemOnboardingHeaderBinding binding_intro = ViewItemOnboardingHeaderBinding.bind(intro);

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

      // The root is cast to ConstraintLayout, which fails for any other root type. The nested
      // bindings, not the included views, are stored.
      return new ViewProfileInformationFlowPowerHeatingMethodBinding((ConstraintLayout) rootView,
          animationView, binding_bottomBar, binding_intro, radioGroup, toolbar);
    }
    // On the error path id holds the missing child's ID, which is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
