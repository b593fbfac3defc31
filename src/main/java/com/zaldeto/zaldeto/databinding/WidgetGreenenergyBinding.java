/*
 * Binds the widget_greenenergy layout by looking up its header, image, time-slot, value and unit
 * views under a FrameLayout root, and keeps them in one holder. inflate creates the views from the
 * layout, adds them to the parent only on request, and hands the root to bind. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * A holder is therefore only ever built with all of its views present.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class WidgetGreenenergyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cheapestPeriodWidgetImage;

  @NonNull
  public final TextView greenEnergyWidgetHeader;

  /**
   * Refers to the same FrameLayout instance that getRoot returns, since bind takes it by casting
   * the root view.
   */
  @NonNull
  public final FrameLayout greenEnergyWidgetRootView;

  @NonNull
  public final TextView greenEnergyWidgetTimeSlot;

  @NonNull
  public final TextView greenEnergyWidgetUnit;

  @NonNull
  public final TextView greenEnergyWidgetValue;

  private WidgetGreenenergyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cheapestPeriodWidgetImage, @NonNull TextView greenEnergyWidgetHeader,
      @NonNull FrameLayout greenEnergyWidgetRootView, @NonNull TextView greenEnergyWidgetTimeSlot,
      @NonNull TextView greenEnergyWidgetUnit, @NonNull TextView greenEnergyWidgetValue) {
    this.rootView = rootView;
    this.cheapestPeriodWidgetImage = cheapestPeriodWidgetImage;
    this.greenEnergyWidgetHeader = greenEnergyWidgetHeader;
    this.greenEnergyWidgetRootView = greenEnergyWidgetRootView;
    this.greenEnergyWidgetTimeSlot = greenEnergyWidgetTimeSlot;
    this.greenEnergyWidgetUnit = greenEnergyWidgetUnit;
    this.greenEnergyWidgetValue = greenEnergyWidgetValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGreenenergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGreenenergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only and is never told to attach. The
    // explicit addView below attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_greenenergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGreenenergyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction, and the id of the failed lookup is carried
    // out in id for the error.
    missingId: {
      id = R.id.cheapestPeriodWidgetImage;
      ImageView cheapestPeriodWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetImage == null) {
        break missingId;
      }

      id = R.id.greenEnergyWidgetHeader;
      TextView greenEnergyWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (greenEnergyWidgetHeader == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, which throws ClassCastException instead of the
      // missing-id error if the root is not a FrameLayout.
      FrameLayout greenEnergyWidgetRootView = (FrameLayout) rootView;

      id = R.id.greenEnergyWidgetTimeSlot;
      TextView greenEnergyWidgetTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (greenEnergyWidgetTimeSlot == null) {
        break missingId;
      }

      id = R.id.greenEnergyWidgetUnit;
      TextView greenEnergyWidgetUnit = ViewBindings.findChildViewById(rootView, id);
      if (greenEnergyWidgetUnit == null) {
        break missingId;
      }

      id = R.id.greenEnergyWidgetValue;
      TextView greenEnergyWidgetValue = ViewBindings.findChildViewById(rootView, id);
      if (greenEnergyWidgetValue == null) {
        break missingId;
      }

      // All five child lookups succeeded to get here, so no field receives null.
      return new WidgetGreenenergyBinding((FrameLayout) rootView, cheapestPeriodWidgetImage,
          greenEnergyWidgetHeader, greenEnergyWidgetRootView, greenEnergyWidgetTimeSlot,
          greenEnergyWidgetUnit, greenEnergyWidgetValue);
    }
    // Resolving the id to a resource name makes the message readable. For example, a missing
    // time-slot view gives "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
