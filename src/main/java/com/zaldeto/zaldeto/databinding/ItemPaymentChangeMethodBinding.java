/*
 * Binds the payment change-method item layout: a ConstraintLayout root with two text views, a
 * divider view and a method icon. The inflate overloads inflate the layout, optionally attach it,
 * and hand the result to bind, which is also the entry point for views inflated elsewhere. bind
 * checks the four children in declaration order and stops at the first absent one. Either a fully
 * populated binding comes back or a NullPointerException naming that child is thrown.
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

public final class ItemPaymentChangeMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePaymentMethodButton;

  @NonNull
  public final TextView changePaymentMethodTitle;

  /**
   * Declared as a plain View, so any view type under this ID can be assigned without a cast
   * failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView methodIcon;

  private ItemPaymentChangeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePaymentMethodButton, @NonNull TextView changePaymentMethodTitle,
      @NonNull View divider, @NonNull ImageView methodIcon) {
    this.rootView = rootView;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.changePaymentMethodTitle = changePaymentMethodTitle;
    this.divider = divider;
    this.methodIcon = methodIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentChangeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing supplies layout params during inflation and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentChangeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching is done separately below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_change_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentChangeMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.changePaymentMethodButton;
      TextView changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.changePaymentMethodTitle;
      TextView changePaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      ImageView methodIcon = ViewBindings.findChildViewById(rootView, id);
      if (methodIcon == null) {
        break missingId;
      }

      return new ItemPaymentChangeMethodBinding((ConstraintLayout) rootView,
          changePaymentMethodButton, changePaymentMethodTitle, divider, methodIcon);
    }
    // If the divider is missing, for example, id is left at R.id.divider and the message names
    // that resource. getResourceName itself throws if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
