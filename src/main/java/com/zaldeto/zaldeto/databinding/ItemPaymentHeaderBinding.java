/*
 * Binds the payment header item layout, whose ConstraintLayout root also serves as the
 * consumptionHeaderContainer field, together with two text views found beneath it. inflate always
 * ends in bind. bind either returns a complete binding or throws a NullPointerException naming the
 * first text view it could not find.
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

public final class ItemPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the root to both fields, so changes made
   * through either affect the one view.
   */
  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final TextView paymentHeaderTextView;

  @NonNull
  public final TextView paymentHeaderTitle;

  private ItemPaymentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consumptionHeaderContainer,
      @NonNull TextView paymentHeaderTextView, @NonNull TextView paymentHeaderTitle) {
    this.rootView = rootView;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.paymentHeaderTextView = paymentHeaderTextView;
    this.paymentHeaderTitle = paymentHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The container is the root itself, taken by cast rather than lookup, so it can never be the
      // missing ID. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any lookup.
      ConstraintLayout consumptionHeaderContainer = (ConstraintLayout) rootView;

      id = R.id.paymentHeaderTextView;
      TextView paymentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentHeaderTitle;
      TextView paymentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTitle == null) {
        break missingId;
      }

      return new ItemPaymentHeaderBinding((ConstraintLayout) rootView,
          consumptionHeaderContainer, paymentHeaderTextView, paymentHeaderTitle);
    }
    // Reached only by break, with id naming either paymentHeaderTextView or paymentHeaderTitle,
    // whichever was checked first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
