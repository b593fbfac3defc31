/*
 * Holds typed references to the views of the view_save_co2_edit layout, whose top view is a
 * ConstraintLayout. Either inflate overload inflates the layout and calls bind on its top view.
 * bind finds nine child views by id, one after another, and passes them to the private
 * constructor. The first lookup that returns null ends the sequence with a NullPointerException
 * naming that id.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;

/**
 * Each instance is built only by bind, so every public field refers to a view that bind actually
 * found under the top view.
 */
public final class ViewSaveCo2EditBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; unlike the CoordinatorLayout bindings, it is not also
   * exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCO2EditDuration;

  @NonNull
  public final TextView saveCO2EditDurationBottomLabel;

  @NonNull
  public final Button saveCO2EditDurationCancelButton;

  @NonNull
  public final Button saveCO2EditDurationSaveButton;

  /**
   * A SeekBar, so its progress and listener use the standard android.widget.SeekBar API.
   */
  @NonNull
  public final SeekBar saveCO2EditDurationSlider;

  @NonNull
  public final TextView saveCO2EditDurationTopLabel;

  @NonNull
  public final TextView saveCO2EditEnergyActivityName;

  @NonNull
  public final TextView saveCO2EditTitle;

  /**
   * Uses the custom BottomSheetTopSection type, so callers get that class's members without
   * casting.
   */
  @NonNull
  public final BottomSheetTopSection topSection;

  /**
   * Assigns references only; it does no null check, because bind has already rejected every null
   * lookup.
   */
  private ViewSaveCo2EditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveCO2EditDuration, @NonNull TextView saveCO2EditDurationBottomLabel,
      @NonNull Button saveCO2EditDurationCancelButton,
      @NonNull Button saveCO2EditDurationSaveButton, @NonNull SeekBar saveCO2EditDurationSlider,
      @NonNull TextView saveCO2EditDurationTopLabel,
      @NonNull TextView saveCO2EditEnergyActivityName, @NonNull TextView saveCO2EditTitle,
      @NonNull BottomSheetTopSection topSection) {
    this.rootView = rootView;
    this.saveCO2EditDuration = saveCO2EditDuration;
    this.saveCO2EditDurationBottomLabel = saveCO2EditDurationBottomLabel;
    this.saveCO2EditDurationCancelButton = saveCO2EditDurationCancelButton;
    this.saveCO2EditDurationSaveButton = saveCO2EditDurationSaveButton;
    this.saveCO2EditDurationSlider = saveCO2EditDurationSlider;
    this.saveCO2EditDurationTopLabel = saveCO2EditDurationTopLabel;
    this.saveCO2EditEnergyActivityName = saveCO2EditEnergyActivityName;
    this.saveCO2EditTitle = saveCO2EditTitle;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaveCo2EditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the top view gets no parent LayoutParams and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaveCo2EditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own top view, which bind
    // requires; with true, the parent would come back instead.
    View root = inflater.inflate(R.layout.view_save_co2_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveCo2EditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.saveCO2EditDuration;
      TextView saveCO2EditDuration = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDuration == null) {
        break missingId;
      }

      id = R.id.saveCO2EditDurationBottomLabel;
      TextView saveCO2EditDurationBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDurationBottomLabel == null) {
        break missingId;
      }

      id = R.id.saveCO2EditDurationCancelButton;
      Button saveCO2EditDurationCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDurationCancelButton == null) {
        break missingId;
      }

      id = R.id.saveCO2EditDurationSaveButton;
      Button saveCO2EditDurationSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDurationSaveButton == null) {
        break missingId;
      }

      id = R.id.saveCO2EditDurationSlider;
      SeekBar saveCO2EditDurationSlider = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDurationSlider == null) {
        break missingId;
      }

      id = R.id.saveCO2EditDurationTopLabel;
      TextView saveCO2EditDurationTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditDurationTopLabel == null) {
        break missingId;
      }

      id = R.id.saveCO2EditEnergyActivityName;
      TextView saveCO2EditEnergyActivityName = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditEnergyActivityName == null) {
        break missingId;
      }

      id = R.id.saveCO2EditTitle;
      TextView saveCO2EditTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EditTitle == null) {
        break missingId;
      }

      // Last lookup in the sequence; a missing topSection is reported only after the eight earlier
      // views have all been found.
      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The top view is cast only here, after every lookup; if it is not a ConstraintLayout, a
      // ClassCastException is thrown at this point instead of the missing-view error.
      return new ViewSaveCo2EditBinding((ConstraintLayout) rootView, saveCO2EditDuration,
          saveCO2EditDurationBottomLabel, saveCO2EditDurationCancelButton,
          saveCO2EditDurationSaveButton, saveCO2EditDurationSlider, saveCO2EditDurationTopLabel,
          saveCO2EditEnergyActivityName, saveCO2EditTitle, topSection);
    }
    // getResourceName gives the full package:id/entry name, for example one ending in
    // id/topSection, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
