/*
 * Binds the onboarding receipt layout, with an animation view, a toolbar and two included
 * sections, to typed fields on a ConstraintLayout root. The two included sections are exposed as
 * nested binding objects rather than raw views. Inflating always ends in bind, which fills the
 * fields in a fixed order and refuses to build the object while any required child is absent.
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
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewOnboardingReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ViewItemOnboardingActionBinding bottomBar;

  @NonNull
  public final ViewItemOnboardingHeaderBinding intro;

  @NonNull
  public final ToolBar toolbar;

  private ViewOnboardingReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ViewItemOnboardingActionBinding bottomBar,
      @NonNull ViewItemOnboardingHeaderBinding intro, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomBar = bottomBar;
    this.intro = intro;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and returns the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the layout's own root and
    // never the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_onboarding_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break is the only way to reach the throw below. id still
    // holds the ID being searched for at that moment.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      // The included section is first found as a plain View, and its ID is checked here. Only then
      // is it handed to the nested binding's bind, so an exception raised there comes from that
      // call and not from the missing-ID path.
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
      // This nested binding is created before the toolbar check runs. A layout that lacks only the
      // toolbar still builds both nested bindings before it throws naming toolbar.
      ViewItemOnboardingHeaderBinding binding_intro = ViewItemOnboardingHeaderBinding.bind(intro);

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewOnboardingReceiptBinding((ConstraintLayout) rootView, animationView,
          binding_bottomBar, binding_intro, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message reads
    // as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
