/*
 * Binds the EV-car step of the profile information flow: an animation view, three included
 * sections exposed as nested bindings (bottom bar, counter and intro), a CustomRadioButtonGroup,
 * the numberOfKmInput field and a toolbar, on a ConstraintLayout root. Inflating always goes
 * through bind. bind visits the seven children in declaration order, creating each nested binding
 * as soon as its container is found. It constructs the object only when every child exists and
 * otherwise throws, naming the first missing one.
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
import com.zaldeto.zaldeto.customviews.OrstedInput;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewProfileInformationFlowEvCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  @NonNull
  public final ViewItemOnboardingCounterBinding counter;

  @NonNull
  public final CustomRadioButtonGroup haveEvcarRadioGroup;

  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final OrstedInput numberOfKmInput;

  @NonNull
  public final ToolBar toolbar;

  private ViewProfileInformationFlowEvCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull ViewItemOnboardingCounterBinding counter,
      @NonNull CustomRadioButtonGroup haveEvcarRadioGroup,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull OrstedInput numberOfKmInput,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomBar = bottomBar;
    this.counter = counter;
    this.haveEvcarRadioGroup = haveEvcarRadioGroup;
    this.intro = intro;
    this.numberOfKmInput = numberOfKmInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileInformationFlowEvCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned view is detached and its root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileInformationFlowEvCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind is always given this layout's root. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_profile_information_flow_ev_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileInformationFlowEvCarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. A null result breaks out of the block with id naming
    // that child, and later lookups do not run.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // bottomBar, counter and intro are each found as a plain View, null-checked here, then
      // wrapped by their own binding's bind. An exception from one of those calls comes from that
      // call rather than from the missing-ID path.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      ViewItemOnboardingActionBinding binding_bottomBar = ViewItemOnboardingActionBinding.bind(bottomBar);

      id = R.id.counter;
      View counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      // The counter binding is created before the radio group, intro, input and toolbar are
      // checked. If only the toolbar is absent, all three nested bindings are built first and the
      // exception then names toolbar.
      ViewItemOnboardingCounterBinding binding_counter = ViewItemOnboardingCounterBinding.bind(counter);

      id = R.id.haveEvcarRadioGroup;
      CustomRadioButtonGroup haveEvcarRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (haveEvcarRadioGroup == null) {
        break missingId;
      }

      id = R.id.intro;
      View intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }
      ViewItemOnboardingHeaderBinding binding_intro = ViewItemOnboardingHeaderBinding.bind(intro);

      id = R.id.numberOfKmInput;
      OrstedInput numberOfKmInput = ViewBindings.findChildViewById(rootView, id);
      if (numberOfKmInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three nested bindings go in as binding_ objects, not the raw views found above, and
      // the root must be a ConstraintLayout for the cast.
      return new ViewProfileInformationFlowEvCarBinding((ConstraintLayout) rootView, animationView,
          binding_bottomBar, binding_counter, haveEvcarRadioGroup, binding_intro, numberOfKmInput,
          toolbar);
    }
    // Reached only by a break, so id is the ID of the missing child; getResourceName gives its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
