/*
 * Binds the payment type item layout: a ConstraintLayout root with two Buttons, a CheckBox, three
 * TextViews and an ImageView. inflate creates the view and passes it to bind. bind resolves the
 * seven children by ID in a fixed order, stops at the first one missing and throws with its
 * resource name. The root is exposed both as getRoot() and as itemContainer, so those two are the
 * same object.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemPaymentTypeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button change;

  @NonNull
  public final CheckBox checkedIndicator;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Holds the same object as rootView: bind assigns it by casting the root rather than searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView selectedLabel;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ImageView typeIcon;

  private ViewItemPaymentTypeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button change, @NonNull final CheckBox checkedIndicator,
      @NonNull final TextView descriptionLabel,
      @NonNull final ConstraintLayout itemContainer, @NonNull final TextView selectedLabel,
      @NonNull final TextView subHeader, @NonNull final Button subscribeButton,
      @NonNull final ImageView typeIcon) {
    this.rootView = rootView;
    this.change = change;
    this.checkedIndicator = checkedIndicator;
    this.descriptionLabel = descriptionLabel;
    this.itemContainer = itemContainer;
    this.selectedLabel = selectedLabel;
    this.subHeader = subHeader;
    this.subscribeButton = subscribeButton;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPaymentTypeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPaymentTypeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false gives the root parent's layout params without attaching it. The separate
    // addView runs only when attachToParent is true, and then parent must not be null.
    final View root = inflater.inflate(R.layout.view_item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPaymentTypeBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run change, checkedIndicator, descriptionLabel, selectedLabel, subHeader,
    // subscribeButton, typeIcon. For example, if checkedIndicator and typeIcon are both missing,
    // the break happens at checkedIndicator with id set to R.id.checkedIndicator, and typeIcon is
    // never checked.
    missingId: {
      id = R.id.change;
      final Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.checkedIndicator;
      final CheckBox checkedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkedIndicator == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      final TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // Taken from rootView by cast, so this step cannot fail the missing-ID check. A root that is
      // not a ConstraintLayout throws ClassCastException here, before selectedLabel is looked up.
      final ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.selectedLabel;
      final TextView selectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedLabel == null) {
        break missingId;
      }

      id = R.id.subHeader;
      final TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      final Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      final ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the binding is
      // set.
      return new ViewItemPaymentTypeBinding((ConstraintLayout) rootView, change, checkedIndicator,
          descriptionLabel, itemContainer, selectedLabel, subHeader, subscribeButton, typeIcon);
    }
    // id still holds the ID whose lookup broke out of the block. getResourceName turns it into a
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
