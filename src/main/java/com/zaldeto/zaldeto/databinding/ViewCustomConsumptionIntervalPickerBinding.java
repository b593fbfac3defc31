/*
 * Binds the consumption interval picker layout: five background views, five text labels and a
 * selectedItem view. bind first takes the root itself as the picker container, then looks up
 * eleven children in order. If all are present it returns a binding whose rootView and
 * consumptionIntervalPickerContainer are the same object. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomConsumptionIntervalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consumptionIntervalPickerContainer;

  /**
   * The background views are bound as plain View, so without a cast only View methods, such as
   * visibility or background changes, are available on them.
   */
  @NonNull
  public final View dayBackground;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final View hourBackground;

  @NonNull
  public final View monthBackground;

  @NonNull
  public final TextView monthLabel;

  /**
   * Required alongside hourBackground; this binding has no field named hourLabel.
   */
  @NonNull
  public final TextView savingTipHourLabel;

  @NonNull
  public final View selectedItem;

  @NonNull
  public final View weekBackground;

  @NonNull
  public final TextView weekLabel;

  @NonNull
  public final View yearBackground;

  @NonNull
  public final TextView yearLabel;

  /**
   * Receives the root twice, as rootView and as the container, and bind passes the same cast view
   * for both.
   */
  private ViewCustomConsumptionIntervalPickerBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consumptionIntervalPickerContainer, @NonNull View dayBackground,
      @NonNull TextView dayLabel, @NonNull View hourBackground, @NonNull View monthBackground,
      @NonNull TextView monthLabel, @NonNull TextView savingTipHourLabel,
      @NonNull View selectedItem, @NonNull View weekBackground, @NonNull TextView weekLabel,
      @NonNull View yearBackground, @NonNull TextView yearLabel) {
    this.rootView = rootView;
    this.consumptionIntervalPickerContainer = consumptionIntervalPickerContainer;
    this.dayBackground = dayBackground;
    this.dayLabel = dayLabel;
    this.hourBackground = hourBackground;
    this.monthBackground = monthBackground;
    this.monthLabel = monthLabel;
    this.savingTipHourLabel = savingTipHourLabel;
    this.selectedItem = selectedItem;
    this.weekBackground = weekBackground;
    this.weekLabel = weekLabel;
    this.yearBackground = yearBackground;
    this.yearLabel = yearLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomConsumptionIntervalPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the new root during inflation; attaching happens only
   * through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewCustomConsumptionIntervalPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_consumption_interval_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomConsumptionIntervalPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by a cast because findChildViewById searches only below the root; this
      // cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check.
      ConstraintLayout consumptionIntervalPickerContainer = (ConstraintLayout) rootView;

      // From here each failed lookup breaks with id set to that child; if dayBackground and
      // dayLabel exist but hourBackground does not, the message names hourBackground's resource.
      id = R.id.dayBackground;
      View dayBackground = ViewBindings.findChildViewById(rootView, id);
      if (dayBackground == null) {
        break missingId;
      }

      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.hourBackground;
      View hourBackground = ViewBindings.findChildViewById(rootView, id);
      if (hourBackground == null) {
        break missingId;
      }

      id = R.id.monthBackground;
      View monthBackground = ViewBindings.findChildViewById(rootView, id);
      if (monthBackground == null) {
        break missingId;
      }

      id = R.id.monthLabel;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.savingTipHourLabel;
      TextView savingTipHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (savingTipHourLabel == null) {
        break missingId;
      }

      id = R.id.selectedItem;
      View selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.weekBackground;
      View weekBackground = ViewBindings.findChildViewById(rootView, id);
      if (weekBackground == null) {
        break missingId;
      }

      id = R.id.weekLabel;
      TextView weekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel == null) {
        break missingId;
      }

      id = R.id.yearBackground;
      View yearBackground = ViewBindings.findChildViewById(rootView, id);
      if (yearBackground == null) {
        break missingId;
      }

      id = R.id.yearLabel;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the container cast above has
      // already succeeded.
      return new ViewCustomConsumptionIntervalPickerBinding((ConstraintLayout) rootView,
          consumptionIntervalPickerContainer, dayBackground, dayLabel, hourBackground,
          monthBackground, monthLabel, savingTipHourLabel, selectedItem, weekBackground, weekLabel,
          yearBackground, yearLabel);
    }
    // Reachable only through a break, and every break comes after id is set to one of the eleven
    // child IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
