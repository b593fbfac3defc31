/*
 * Binds the empty-payment item layout: an ImageView icon, a TextView label and two
 * ConstraintLayout Guidelines under a ConstraintLayout root. inflate builds the tree and passes it
 * to bind. bind requires all four children, checked in the order guideline12, guideline13, icon,
 * label, and throws on the first one it cannot find. A successful bind therefore holds every field
 * non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemPaymentEmptyBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and required just like the visible views, so a layout without either
   * guideline fails to bind even if the icon and label are present.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ImageView paymentEmptyIcon;

  @NonNull
  public final TextView paymentEmptyLabel;

  private ViewItemPaymentEmptyBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Guideline guideline12, @NonNull final Guideline guideline13,
      @NonNull final ImageView paymentEmptyIcon, @NonNull final TextView paymentEmptyLabel) {
    this.rootView = rootView;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.paymentEmptyIcon = paymentEmptyIcon;
    this.paymentEmptyLabel = paymentEmptyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPaymentEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPaymentEmptyBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching. The manual addView that
    // follows runs only when attachToParent is true, and then parent must not be null.
    final View root = inflater.inflate(R.layout.view_item_payment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPaymentEmptyBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Any null lookup breaks to the code after this block, so the constructor call is reached only
    // when all four children were found.
    missingId: {
      id = R.id.guideline12;
      final Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      final Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.paymentEmptyIcon;
      final ImageView paymentEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentEmptyIcon == null) {
        break missingId;
      }

      id = R.id.paymentEmptyLabel;
      final TextView paymentEmptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentEmptyLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewItemPaymentEmptyBinding((ConstraintLayout) rootView, guideline12, guideline13,
          paymentEmptyIcon, paymentEmptyLabel);
    }
    // At this point id holds the first ID that failed. For example, if the label is missing but
    // the rest are present, id is R.id.paymentEmptyLabel and the message ends with its resource
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
