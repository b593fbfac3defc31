/*
 * Binds a layout holding two consent action Buttons, primary and secondary, under a
 * ConstraintLayout root. inflate builds the view and hands it to bind. bind looks up both buttons
 * by ID, primary first, and either returns a binding holding them or throws with the resource name
 * of the first one missing.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemSecondaryPrimaryActionBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button consentPrimaryActionButton;

  @NonNull
  public final Button consentSecondaryActionButton;

  private ViewItemSecondaryPrimaryActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button consentPrimaryActionButton,
      @NonNull final Button consentSecondaryActionButton) {
    this.rootView = rootView;
    this.consentPrimaryActionButton = consentPrimaryActionButton;
    this.consentSecondaryActionButton = consentSecondaryActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSecondaryPrimaryActionBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSecondaryPrimaryActionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attach false still gives the root parent's layout params. The manual addView
    // runs only when attachToParent is true, so parent must be non-null in that case.
    final View root = inflater.inflate(R.layout.view_item_secondary_primary_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSecondaryPrimaryActionBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // A null result from either lookup breaks to the throw below. Because the primary button is
    // searched first, a layout missing both buttons reports consentPrimaryActionButton.
    missingId: {
      id = R.id.consentPrimaryActionButton;
      final Button consentPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (consentPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.consentSecondaryActionButton;
      final Button consentSecondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (consentSecondaryActionButton == null) {
        break missingId;
      }

      // Both buttons are non-null here. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ViewItemSecondaryPrimaryActionBinding((ConstraintLayout) rootView,
          consentPrimaryActionButton, consentSecondaryActionButton);
    }
    // id is the ID whose lookup broke the block. For example, if only the secondary button is
    // absent, it is R.id.consentSecondaryActionButton, and the message ends with that resource's
    // name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
