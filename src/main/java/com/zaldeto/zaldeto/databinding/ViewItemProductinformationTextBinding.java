/*
 * Binds the product information item layout: a ConstraintLayout root holding a WebViewText and an
 * ImageView mark. inflate builds the view and passes it to bind. bind requires both children and
 * throws, naming the missing ID, if either cannot be found.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewItemProductinformationTextBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewText productInformation;

  @NonNull
  public final ImageView productInformationMark;

  private ViewItemProductinformationTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final WebViewText productInformation,
      @NonNull final ImageView productInformationMark) {
    this.rootView = rootView;
    this.productInformation = productInformation;
    this.productInformationMark = productInformationMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProductinformationTextBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProductinformationTextBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The root takes parent's layout params but is not attached by the inflater. addView below
    // attaches it only when attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.view_item_productinformation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProductinformationTextBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // productInformation is checked first, so if both children are missing, the error names
    // productInformation and productInformationMark is never searched.
    missingId: {
      id = R.id.productInformation;
      final WebViewText productInformation = ViewBindings.findChildViewById(rootView, id);
      if (productInformation == null) {
        break missingId;
      }

      id = R.id.productInformationMark;
      final ImageView productInformationMark = ViewBindings.findChildViewById(rootView, id);
      if (productInformationMark == null) {
        break missingId;
      }

      // The binding is built only when both lookups succeeded. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewItemProductinformationTextBinding((ConstraintLayout) rootView,
          productInformation, productInformationMark);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName gives its
    // package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
