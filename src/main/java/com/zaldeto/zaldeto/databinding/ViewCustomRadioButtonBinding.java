/*
 * View binding for view_custom_radio_button: inflates the layout or wraps an existing root and
 * holds typed references to its two inner containers, its radio indicator and its two labels.
 * Every referenced view other than the root is found by id under it. bind checks the ids in field
 * order and stops at the first missing one.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomRadioButtonBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressItem;

  @NonNull
  public final ConstraintLayout addressItemConstraint;

  @NonNull
  public final RadioButton checkedIndicator;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView headerTextView;

  private ViewCustomRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressItem, @NonNull ConstraintLayout addressItemConstraint,
      @NonNull RadioButton checkedIndicator, @NonNull TextView descriptionLabel,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.addressItem = addressItem;
    this.addressItemConstraint = addressItemConstraint;
    this.checkedIndicator = checkedIndicator;
    this.descriptionLabel = descriptionLabel;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's XML layout parameters unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_radio_button, parent, false);
    if (attachToParent) {
      // Adding after inflating keeps root as this layout's view; inflating with attachment would
      // return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out with id still naming the view that was not
    // found.
    missingId: {
      id = R.id.addressItem;
      // findChildViewById searches the root's descendants but not the root itself.
      ConstraintLayout addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.addressItemConstraint;
      ConstraintLayout addressItemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (addressItemConstraint == null) {
        break missingId;
      }

      id = R.id.checkedIndicator;
      RadioButton checkedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkedIndicator == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another class throws ClassCastException here.
      return new ViewCustomRadioButtonBinding((ConstraintLayout) rootView, addressItem,
          addressItemConstraint, checkedIndicator, descriptionLabel, headerTextView);
    }
    // Reports the first missing view by its resource name, such as
    // com.zaldeto.zaldeto:id/headerTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
