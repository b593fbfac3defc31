/*
 * Binds the payment header item layout: a ConstraintLayout root with a main header TextView and a
 * subHeader TextView. inflate creates the view and delegates to bind. bind finds both text views
 * by ID and throws, naming the ID, if either is absent.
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

public final class ViewItemPaymentHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView subHeader;

  private ViewItemPaymentHeaderBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView headerTextView, @NonNull final TextView subHeader) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPaymentHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPaymentHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated with parent's layout params but left detached. It is added only when
    // attachToParent is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.view_item_payment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPaymentHeaderBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // headerTextView is checked before subHeader, so when both are missing, the exception names
    // headerTextView.
    missingId: {
      id = R.id.headerTextView;
      final TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.subHeader;
      final TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed. A root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new ViewItemPaymentHeaderBinding((ConstraintLayout) rootView, headerTextView,
          subHeader);
    }
    // Converts the failing int ID into its package:type/entry name, so the message shows which
    // view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
