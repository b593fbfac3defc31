/*
 * Binds the item_subscribe_to_payment_agreement_box layout: a ConstraintLayout root holding one
 * plain View and three TextViews. The inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id in a fixed order and either returns a full instance or throws,
 * naming the first id it could not find.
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

public final class ItemSubscribeToPaymentAgreementBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view with this id of any class is accepted at bind time.
   */
  @NonNull
  public final View bottomPadding;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemSubscribeToPaymentAgreementBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPadding, @NonNull TextView button, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeToPaymentAgreementBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeToPaymentAgreementBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root; parent only shapes its
    // layout params unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.item_subscribe_to_payment_agreement_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeToPaymentAgreementBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run bottomPadding, button, description, title, and id is updated before each one
      // so a break reports the right view.
      id = R.id.bottomPadding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.button;
      // Only this and the following lookups require a TextView; a view with a matching id but
      // another class throws ClassCastException here.
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSubscribeToPaymentAgreementBoxBinding((ConstraintLayout) rootView,
          bottomPadding, button, description, title);
    }
    // Reached only when a lookup breaks out of the block; the exception carries the readable
    // resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
