/*
 * Gives typed access to the payment top bar: an ImageView arrow, a back-button view typed only as
 * View, and a TextView for the previous page title. inflate turns
 * R.layout.view_component_payment_top_bar into a view tree and passes its root to bind. bind
 * checks backArrow, backButton and previousPageTitle in that order and builds the holder only when
 * all three exist.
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

public final class ViewComponentPaymentTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Typed only as View, so callers get View methods such as click listeners but nothing specific
   * to a Button.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final TextView previousPageTitle;

  private ViewComponentPaymentTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull View backButton,
      @NonNull TextView previousPageTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.previousPageTitle = previousPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComponentPaymentTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComponentPaymentTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true, so a null parent is allowed
    // only with false.
    View root = inflater.inflate(R.layout.view_component_payment_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComponentPaymentTopBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup. If previousPageTitle alone is missing, the first two
    // lookups succeed and the error names R.id.previousPageTitle.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.previousPageTitle;
      TextView previousPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (previousPageTitle == null) {
        break missingId;
      }

      // Reached only after all three views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ViewComponentPaymentTopBarBinding((ConstraintLayout) rootView, backArrow,
          backButton, previousPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
