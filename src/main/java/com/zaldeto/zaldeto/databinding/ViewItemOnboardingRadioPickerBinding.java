/*
 * Wraps the onboarding radio picker layout, whose root is a LinearLayout. bind looks up no
 * children: the root itself serves as both getRoot() and radioGroupContainer, so the two always
 * refer to the same object.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldeto.zaldeto.R;

public final class ViewItemOnboardingRadioPickerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout radioGroupContainer;

  private ViewItemOnboardingRadioPickerBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout radioGroupContainer) {
    this.rootView = rootView;
    this.radioGroupContainer = radioGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingRadioPickerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingRadioPickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching is done separately, and it
    // needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.view_item_onboarding_radio_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingRadioPickerBinding bind(@NonNull final View rootView) {
    // A cast accepts null, so without this check a null rootView would pass through and be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException. No missing-ID error
    // can arise, because nothing is searched for.
    final LinearLayout radioGroupContainer = (LinearLayout) rootView;
    return new ViewItemOnboardingRadioPickerBinding((LinearLayout) rootView, radioGroupContainer);
  }
}
