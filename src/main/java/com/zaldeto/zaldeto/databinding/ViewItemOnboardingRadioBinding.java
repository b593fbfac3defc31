/*
 * Wraps the onboarding radio item layout, a ConstraintLayout root that holds one
 * CustomRadioButtonGroup, so callers reach the group through a field instead of searching by ID.
 * Both inflate overloads end in bind. bind looks the group up once, then either builds the binding
 * or throws an exception that names the missing ID.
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

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRadioButtonGroup;

public final class ViewItemOnboardingRadioBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRadioButtonGroup radioGroup;

  private ViewItemOnboardingRadioBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomRadioButtonGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingRadioBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingRadioBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false still lets parent supply layout params for the new root, and the root is added
    // by hand only when asked. So parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.view_item_onboarding_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingRadioBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // There is only one lookup, so a failed bind here always reports R.id.radioGroup.
      id = R.id.radioGroup;
      final CustomRadioButtonGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new ViewItemOnboardingRadioBinding((ConstraintLayout) rootView, radioGroup);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
