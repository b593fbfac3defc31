/*
 * Binds the onboarding slider layout: a ConstraintLayout root holding a SeekBar and three
 * TextViews named start, middle and end. inflate builds the view tree and hands it to bind. bind
 * resolves each child by ID in a fixed order, stops at the first one that is missing and reports
 * it by resource name. The root is exposed twice, through getRoot() and through sliderRoot.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemOnboardingSliderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout sliderRoot;

  @NonNull
  public final TextView startText;

  private ViewItemOnboardingSliderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView endText, @NonNull final TextView middleText,
      @NonNull final SeekBar seekBar, @NonNull final ConstraintLayout sliderRoot,
      @NonNull final TextView startText) {
    this.rootView = rootView;
    this.endText = endText;
    this.middleText = middleText;
    this.seekBar = seekBar;
    this.sliderRoot = sliderRoot;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingSliderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingSliderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root gets parent's layout params but is not attached here. It is added by hand only when
    // attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.view_item_onboarding_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingSliderBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, with id still set to the lookup that failed. Lookups run endText, middleText,
    // seekBar, startText, so if both middleText and startText are missing, only middleText is
    // reported.
    missingId: {
      id = R.id.endText;
      final TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.middleText;
      final TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      final SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // sliderRoot is rootView itself, taken by a cast rather than a child lookup, so it needs no
      // null check and never takes the missing-ID path. A non-ConstraintLayout root throws
      // ClassCastException here.
      final ConstraintLayout sliderRoot = (ConstraintLayout) rootView;

      id = R.id.startText;
      final TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      return new ViewItemOnboardingSliderBinding((ConstraintLayout) rootView, endText, middleText,
          seekBar, sliderRoot, startText);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, for example one
    // ending in id/seekBar when the SeekBar lookup failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
