/*
 * Turns the widget_price layout into a holder of its image, header, time-slot, value and unit
 * views plus the FrameLayout root. inflate creates the layout and passes its root to bind. bind
 * finds each child by id in turn and builds the holder when all are present. Otherwise it throws a
 * NullPointerException naming the first missing view.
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

public final class WidgetPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cheapestPeriodWidgetImage;

  @NonNull
  public final TextView priceWidgetHeader;

  /**
   * Shares its object with rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout priceWidgetRootView;

  @NonNull
  public final TextView priceWidgetTimeSlot;

  @NonNull
  public final TextView priceWidgetUnit;

  @NonNull
  public final TextView priceWidgetValue;

  private WidgetPriceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cheapestPeriodWidgetImage, @NonNull TextView priceWidgetHeader,
      @NonNull FrameLayout priceWidgetRootView, @NonNull TextView priceWidgetTimeSlot,
      @NonNull TextView priceWidgetUnit, @NonNull TextView priceWidgetValue) {
    this.rootView = rootView;
    this.cheapestPeriodWidgetImage = cheapestPeriodWidgetImage;
    this.priceWidgetHeader = priceWidgetHeader;
    this.priceWidgetRootView = priceWidgetRootView;
    this.priceWidgetTimeSlot = priceWidgetTimeSlot;
    this.priceWidgetUnit = priceWidgetUnit;
    this.priceWidgetValue = priceWidgetValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for the root's layout params.
    // attachToParent true then relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.widget_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPriceBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks here with id set to the lookup that failed, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cheapestPeriodWidgetImage;
      ImageView cheapestPeriodWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetImage == null) {
        break missingId;
      }

      id = R.id.priceWidgetHeader;
      TextView priceWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetHeader == null) {
        break missingId;
      }

      // This cast is the one step that cannot jump to the missing-id error. A root of another type
      // throws ClassCastException.
      FrameLayout priceWidgetRootView = (FrameLayout) rootView;

      id = R.id.priceWidgetTimeSlot;
      TextView priceWidgetTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetTimeSlot == null) {
        break missingId;
      }

      id = R.id.priceWidgetUnit;
      TextView priceWidgetUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetUnit == null) {
        break missingId;
      }

      id = R.id.priceWidgetValue;
      TextView priceWidgetValue = ViewBindings.findChildViewById(rootView, id);
      if (priceWidgetValue == null) {
        break missingId;
      }

      // Runs only after the image, header, time slot, unit and value were all found.
      return new WidgetPriceBinding((FrameLayout) rootView, cheapestPeriodWidgetImage,
          priceWidgetHeader, priceWidgetRootView, priceWidgetTimeSlot, priceWidgetUnit,
          priceWidgetValue);
    }
    // The message uses the resource name of the last id assigned, which is the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
