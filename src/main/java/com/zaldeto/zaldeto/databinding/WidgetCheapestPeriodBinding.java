/*
 * Holds typed references to the views of the widget_cheapest_period layout: one header, one image,
 * an arrow, two values, an average-price label and value, a unit, and the FrameLayout root. Both
 * inflate overloads build the view tree from the layout and pass its root to bind. bind looks up
 * each required child by id, one after another, and constructs the holder only once every lookup
 * has succeeded. The first child it cannot find ends binding with a NullPointerException that
 * names that child's resource, so later children are never looked up.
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

public final class WidgetCheapestPeriodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cheapestPeriodWidgetArrow;

  @NonNull
  public final TextView cheapestPeriodWidgetAveragePriceText;

  @NonNull
  public final TextView cheapestPeriodWidgetAveragePriceValue;

  @NonNull
  public final TextView cheapestPeriodWidgetFirstValue;

  @NonNull
  public final TextView cheapestPeriodWidgetHeader;

  @NonNull
  public final ImageView cheapestPeriodWidgetImage;

  /**
   * This is the same object as rootView, exposed publicly under the root's id name, and unlike the
   * other fields it needs no lookup.
   */
  @NonNull
  public final FrameLayout cheapestPeriodWidgetRootView;

  @NonNull
  public final TextView cheapestPeriodWidgetSecondValue;

  @NonNull
  public final TextView cheapestPeriodWidgetUnit;

  private WidgetCheapestPeriodBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cheapestPeriodWidgetArrow,
      @NonNull TextView cheapestPeriodWidgetAveragePriceText,
      @NonNull TextView cheapestPeriodWidgetAveragePriceValue,
      @NonNull TextView cheapestPeriodWidgetFirstValue,
      @NonNull TextView cheapestPeriodWidgetHeader, @NonNull ImageView cheapestPeriodWidgetImage,
      @NonNull FrameLayout cheapestPeriodWidgetRootView,
      @NonNull TextView cheapestPeriodWidgetSecondValue,
      @NonNull TextView cheapestPeriodWidgetUnit) {
    this.rootView = rootView;
    this.cheapestPeriodWidgetArrow = cheapestPeriodWidgetArrow;
    this.cheapestPeriodWidgetAveragePriceText = cheapestPeriodWidgetAveragePriceText;
    this.cheapestPeriodWidgetAveragePriceValue = cheapestPeriodWidgetAveragePriceValue;
    this.cheapestPeriodWidgetFirstValue = cheapestPeriodWidgetFirstValue;
    this.cheapestPeriodWidgetHeader = cheapestPeriodWidgetHeader;
    this.cheapestPeriodWidgetImage = cheapestPeriodWidgetImage;
    this.cheapestPeriodWidgetRootView = cheapestPeriodWidgetRootView;
    this.cheapestPeriodWidgetSecondValue = cheapestPeriodWidgetSecondValue;
    this.cheapestPeriodWidgetUnit = cheapestPeriodWidgetUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheapestPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheapestPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Adding the
    // root stays with the caller's flag, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.widget_cheapest_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheapestPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below first stores its id in id and then breaks out on null, so id always holds
    // the first missing view when control reaches the throw. Example: if the arrow is found but
    // the average-price text is missing, the error names cheapestPeriodWidgetAveragePriceText and
    // skips every remaining lookup.
    missingId: {
      id = R.id.cheapestPeriodWidgetArrow;
      TextView cheapestPeriodWidgetArrow = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetArrow == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetAveragePriceText;
      TextView cheapestPeriodWidgetAveragePriceText = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetAveragePriceText == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetAveragePriceValue;
      TextView cheapestPeriodWidgetAveragePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetAveragePriceValue == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetFirstValue;
      TextView cheapestPeriodWidgetFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetFirstValue == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetHeader;
      TextView cheapestPeriodWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetHeader == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetImage;
      ImageView cheapestPeriodWidgetImage = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot take the missing-id path. It
      // throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout cheapestPeriodWidgetRootView = (FrameLayout) rootView;

      id = R.id.cheapestPeriodWidgetSecondValue;
      TextView cheapestPeriodWidgetSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetSecondValue == null) {
        break missingId;
      }

      id = R.id.cheapestPeriodWidgetUnit;
      TextView cheapestPeriodWidgetUnit = ViewBindings.findChildViewById(rootView, id);
      if (cheapestPeriodWidgetUnit == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have returned non-null, which keeps every
      // @NonNull field of the holder filled.
      return new WidgetCheapestPeriodBinding((FrameLayout) rootView, cheapestPeriodWidgetArrow,
          cheapestPeriodWidgetAveragePriceText, cheapestPeriodWidgetAveragePriceValue,
          cheapestPeriodWidgetFirstValue, cheapestPeriodWidgetHeader, cheapestPeriodWidgetImage,
          cheapestPeriodWidgetRootView, cheapestPeriodWidgetSecondValue, cheapestPeriodWidgetUnit);
    }
    // The numeric id is turned into its full resource name so the message shows which view is
    // missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
