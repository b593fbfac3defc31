/*
 * Binds the item_expandable_daily_green_energy_header layout, a ConstraintLayout holding an arrow
 * image, three text views and two plain views. Callers either inflate the layout or pass an
 * existing root to bind. bind resolves all six children in a fixed order and returns a binding
 * only when each one is present. The first child not found stops the search and raises a
 * NullPointerException with its full resource name, so only that view is reported even if later
 * ones are also absent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemExpandableDailyGreenEnergyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandableDailyGreenEnergyArrow;

  /**
   * Typed only as View, so callers get base View methods such as visibility, with no subclass
   * cast.
   */
  @NonNull
  public final View expandableDailyGreenEnergyDivider;

  @NonNull
  public final TextView expandableDailyGreenEnergyEmpty;

  @NonNull
  public final TextView expandableDailyGreenEnergyPercentage;

  /**
   * Also held as a plain View, whatever class the layout gives it.
   */
  @NonNull
  public final View expandableDailyGreenEnergyPercentageAccordion;

  @NonNull
  public final TextView expandableDailyGreenEnergyPercentageTimeSlot;

  private ItemExpandableDailyGreenEnergyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandableDailyGreenEnergyArrow,
      @NonNull View expandableDailyGreenEnergyDivider,
      @NonNull TextView expandableDailyGreenEnergyEmpty,
      @NonNull TextView expandableDailyGreenEnergyPercentage,
      @NonNull View expandableDailyGreenEnergyPercentageAccordion,
      @NonNull TextView expandableDailyGreenEnergyPercentageTimeSlot) {
    this.rootView = rootView;
    this.expandableDailyGreenEnergyArrow = expandableDailyGreenEnergyArrow;
    this.expandableDailyGreenEnergyDivider = expandableDailyGreenEnergyDivider;
    this.expandableDailyGreenEnergyEmpty = expandableDailyGreenEnergyEmpty;
    this.expandableDailyGreenEnergyPercentage = expandableDailyGreenEnergyPercentage;
    this.expandableDailyGreenEnergyPercentageAccordion = expandableDailyGreenEnergyPercentageAccordion;
    this.expandableDailyGreenEnergyPercentageTimeSlot = expandableDailyGreenEnergyPercentageTimeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemExpandableDailyGreenEnergyHeaderBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemExpandableDailyGreenEnergyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the header root itself; attaching through
    // addView when attachToParent is true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_expandable_daily_green_energy_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemExpandableDailyGreenEnergyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the throw with that id. For example,
    // if the arrow and divider are found but expandableDailyGreenEnergyEmpty is not, the message
    // names that view and the two found views are dropped.
    missingId: {
      id = R.id.expandableDailyGreenEnergyArrow;
      ImageView expandableDailyGreenEnergyArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyArrow == null) {
        break missingId;
      }

      id = R.id.expandableDailyGreenEnergyDivider;
      View expandableDailyGreenEnergyDivider = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyDivider == null) {
        break missingId;
      }

      id = R.id.expandableDailyGreenEnergyEmpty;
      TextView expandableDailyGreenEnergyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyEmpty == null) {
        break missingId;
      }

      id = R.id.expandableDailyGreenEnergyPercentage;
      TextView expandableDailyGreenEnergyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyPercentage == null) {
        break missingId;
      }

      id = R.id.expandableDailyGreenEnergyPercentageAccordion;
      View expandableDailyGreenEnergyPercentageAccordion = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyPercentageAccordion == null) {
        break missingId;
      }

      id = R.id.expandableDailyGreenEnergyPercentageTimeSlot;
      TextView expandableDailyGreenEnergyPercentageTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (expandableDailyGreenEnergyPercentageTimeSlot == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new ItemExpandableDailyGreenEnergyHeaderBinding((ConstraintLayout) rootView,
          expandableDailyGreenEnergyArrow, expandableDailyGreenEnergyDivider,
          expandableDailyGreenEnergyEmpty, expandableDailyGreenEnergyPercentage,
          expandableDailyGreenEnergyPercentageAccordion, expandableDailyGreenEnergyPercentageTimeSlot);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
