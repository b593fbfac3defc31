/*
 * Binds the payment sub-header item layout, a ConstraintLayout root with one title text view. The
 * inflate overloads create the view and pass it to bind. bind is the single place instances are
 * built, so every binding holds a non-null title.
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

public final class ItemPaymentSubHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentSubHeaderTitle;

  private ItemPaymentSubHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentSubHeaderTitle) {
    this.rootView = rootView;
    this.paymentSubHeaderTitle = paymentSubHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it after inflation
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_payment_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSubHeaderBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.paymentSubHeaderTitle;
      TextView paymentSubHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubHeaderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top view is another type fails with
      // ClassCastException instead of the missing-ID message.
      return new ItemPaymentSubHeaderBinding((ConstraintLayout) rootView, paymentSubHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
