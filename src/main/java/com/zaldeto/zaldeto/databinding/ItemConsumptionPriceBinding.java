/*
 * Gives typed access to the item_consumption_price layout: a type text, a divider, a CheckBox and
 * the root container. The inflate overloads yield the root and hand it to bind. bind resolves
 * consumptionPriceType, divider and isSelected in order, and uses the root itself as the
 * container. The first missing ID is reported by resource name in a NullPointerException.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ItemConsumptionPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumptionPriceType;

  /**
   * This is the same object as the private rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout consumptionPriceTypeContainer;

  @NonNull
  public final View divider;

  /**
   * Despite the name, this field is the CheckBox view itself and not a boolean state. Its checked
   * state must be read from the view.
   */
  @NonNull
  public final CheckBox isSelected;

  private ItemConsumptionPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumptionPriceType,
      @NonNull ConstraintLayout consumptionPriceTypeContainer, @NonNull View divider,
      @NonNull CheckBox isSelected) {
    this.rootView = rootView;
    this.consumptionPriceType = consumptionPriceType;
    this.consumptionPriceTypeContainer = consumptionPriceTypeContainer;
    this.divider = divider;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumptionPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumptionPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root reaches bind. It is attached only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_consumption_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumptionPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consumptionPriceType;
      TextView consumptionPriceType = ViewBindings.findChildViewById(rootView, id);
      if (consumptionPriceType == null) {
        break missingId;
      }

      // The container is not looked up by ID. It is the root, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after consumptionPriceType has been
      // found.
      ConstraintLayout consumptionPriceTypeContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      return new ItemConsumptionPriceBinding((ConstraintLayout) rootView, consumptionPriceType,
          consumptionPriceTypeContainer, divider, isSelected);
    }
    // For example, if divider is missing, the break leaves id equal to R.id.divider, and the
    // message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
