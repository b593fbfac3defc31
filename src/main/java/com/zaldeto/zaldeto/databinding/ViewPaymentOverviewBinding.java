/*
 * Binds the payment overview layout to typed fields: an address picker, a header container, a
 * header text view and a RecyclerView, all under a ConstraintLayout root. Unlike several sibling
 * layouts it has no toolbar field. Both inflate paths end in bind. bind checks the four children
 * in order and builds the object only when all are present, so its public fields are never null.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;

public final class ViewPaymentOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrstedAddressPicker addressPicker;

  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final TextView paymentHeaderTextView;

  @NonNull
  public final RecyclerView paymentRecyclerView;

  private ViewPaymentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrstedAddressPicker addressPicker,
      @NonNull ConstraintLayout consumptionHeaderContainer, @NonNull TextView paymentHeaderTextView,
      @NonNull RecyclerView paymentRecyclerView) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.paymentHeaderTextView = paymentHeaderTextView;
    this.paymentRecyclerView = paymentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false in this call, the result is always the inflated layout's root and
    // not the parent, which is what bind expects. Passing true for attachToParent with a null
    // parent makes addView fail.
    View root = inflater.inflate(R.layout.view_payment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search so the error path can report it. If both the address
    // picker and the header container are missing, only the address picker is named, because it is
    // checked first.
    missingId: {
      id = R.id.addressPicker;
      OrstedAddressPicker addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.consumptionHeaderContainer;
      // This is a ConstraintLayout inside the layout, found by its own ID, and is a separate view
      // from the root held in rootView.
      ConstraintLayout consumptionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.paymentHeaderTextView;
      TextView paymentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentRecyclerView;
      RecyclerView paymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecyclerView == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root.
      return new ViewPaymentOverviewBinding((ConstraintLayout) rootView, addressPicker,
          consumptionHeaderContainer, paymentHeaderTextView, paymentRecyclerView);
    }
    // Reached only through a break, when id holds the missing child's ID. getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
