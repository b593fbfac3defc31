/*
 * Binds the view_item_onboarding_action layout: its ConstraintLayout root, which is exposed both
 * by getRoot and as bottomBarRoot, and two Buttons. The inflate overloads create the hierarchy and
 * hand it to bind. bind requires both buttons and throws a NullPointerException naming the first
 * one missing.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemOnboardingActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the root itself and not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomBarRoot;

  @NonNull
  public final Button primaryActionButton;

  @NonNull
  public final Button secondaryActionButton;

  private ViewItemOnboardingActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBarRoot, @NonNull Button primaryActionButton,
      @NonNull Button secondaryActionButton) {
    this.rootView = rootView;
    this.bottomBarRoot = bottomBarRoot;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_item_onboarding_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cannot be found with findChildViewById, which searches only below it, so it is
      // cast directly. This cast runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when buttons are also missing.
      ConstraintLayout bottomBarRoot = (ConstraintLayout) rootView;

      // Checked before secondaryActionButton, so if both are missing only primaryActionButton is
      // named.
      id = R.id.primaryActionButton;
      Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      return new ViewItemOnboardingActionBinding((ConstraintLayout) rootView, bottomBarRoot,
          primaryActionButton, secondaryActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
