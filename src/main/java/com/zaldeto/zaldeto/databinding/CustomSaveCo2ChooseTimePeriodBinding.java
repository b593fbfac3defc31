/*
 * Gives typed access to the custom_save_co2_choose_time_period layout: duration and usage texts
 * with their labels, a progress view and a see-more text. The inflate overloads yield the layout
 * root and hand it to bind. bind finds the six children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws, naming the first absent ID.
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

public final class CustomSaveCo2ChooseTimePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCO2ChooseTimePeriodDuration;

  @NonNull
  public final TextView saveCO2ChooseTimePeriodDurationLabel;

  /**
   * This is held as a plain View, so no widget-specific type is assumed for it.
   */
  @NonNull
  public final View saveCO2ChooseTimePeriodProgress;

  @NonNull
  public final TextView saveCO2ChooseTimePeriodSeeMoreButton;

  @NonNull
  public final TextView saveCO2ChooseTimePeriodUsage;

  @NonNull
  public final TextView saveCO2ChooseTimePeriodUsageLabel;

  /**
   * The constructor is private, so the only way to build this class is through bind, after all six
   * lookups have succeeded.
   */
  private CustomSaveCo2ChooseTimePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveCO2ChooseTimePeriodDuration,
      @NonNull TextView saveCO2ChooseTimePeriodDurationLabel,
      @NonNull View saveCO2ChooseTimePeriodProgress,
      @NonNull TextView saveCO2ChooseTimePeriodSeeMoreButton,
      @NonNull TextView saveCO2ChooseTimePeriodUsage,
      @NonNull TextView saveCO2ChooseTimePeriodUsageLabel) {
    this.rootView = rootView;
    this.saveCO2ChooseTimePeriodDuration = saveCO2ChooseTimePeriodDuration;
    this.saveCO2ChooseTimePeriodDurationLabel = saveCO2ChooseTimePeriodDurationLabel;
    this.saveCO2ChooseTimePeriodProgress = saveCO2ChooseTimePeriodProgress;
    this.saveCO2ChooseTimePeriodSeeMoreButton = saveCO2ChooseTimePeriodSeeMoreButton;
    this.saveCO2ChooseTimePeriodUsage = saveCO2ChooseTimePeriodUsage;
    this.saveCO2ChooseTimePeriodUsageLabel = saveCO2ChooseTimePeriodUsageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSaveCo2ChooseTimePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and no attachment. The caller must
    // add the returned root to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSaveCo2ChooseTimePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by inflate itself. Adding the root separately keeps the returned
    // view as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.custom_save_co2_choose_time_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSaveCo2ChooseTimePeriodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break always leaves id naming the view that
    // failed. For example, if saveCO2ChooseTimePeriodProgress is missing, the first two lookups
    // succeed and the third breaks with id equal to R.id.saveCO2ChooseTimePeriodProgress.
    missingId: {
      id = R.id.saveCO2ChooseTimePeriodDuration;
      TextView saveCO2ChooseTimePeriodDuration = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodDuration == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimePeriodDurationLabel;
      TextView saveCO2ChooseTimePeriodDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodDurationLabel == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimePeriodProgress;
      View saveCO2ChooseTimePeriodProgress = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodProgress == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimePeriodSeeMoreButton;
      TextView saveCO2ChooseTimePeriodSeeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodSeeMoreButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimePeriodUsage;
      TextView saveCO2ChooseTimePeriodUsage = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodUsage == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimePeriodUsageLabel;
      TextView saveCO2ChooseTimePeriodUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimePeriodUsageLabel == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child has been found.
      return new CustomSaveCo2ChooseTimePeriodBinding((ConstraintLayout) rootView,
          saveCO2ChooseTimePeriodDuration, saveCO2ChooseTimePeriodDurationLabel,
          saveCO2ChooseTimePeriodProgress, saveCO2ChooseTimePeriodSeeMoreButton,
          saveCO2ChooseTimePeriodUsage, saveCO2ChooseTimePeriodUsageLabel);
    }
    // Both failure paths surface as a NullPointerException whose message carries the full resource
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
