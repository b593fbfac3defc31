/*
 * Gives typed access to the view_custom_home_price_banner layout: a ConstraintLayout root holding
 * one Button and two TextViews. Both inflate methods create the layout and pass its root to bind,
 * which looks up the three children in order and throws on the first one that is missing.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomHomePriceBannerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * This field and the two TextViews below are found by ID under the root, and each must be
   * present for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final android.widget.Button priceBannerAction;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceBannerDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView priceBannerHeading;

  private ViewCustomHomePriceBannerBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button priceBannerAction,
      @androidx.annotation.NonNull android.widget.TextView priceBannerDescription,
      @androidx.annotation.NonNull android.widget.TextView priceBannerHeading) {
    this.rootView = rootView;
    this.priceBannerAction = priceBannerAction;
    this.priceBannerDescription = priceBannerDescription;
    this.priceBannerHeading = priceBannerHeading;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomePriceBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it stays detached and has no container-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomePriceBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false yields layout params matched to parent without attaching it;
    // addView attaches only when asked, and then parent must be non-null.
    android.view.View root = inflater.inflate(R.layout.view_custom_home_price_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomePriceBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    // Each lookup sets id first, so on exit id names the view that failed; for example, if only
    // priceBannerHeading is missing, both earlier lookups succeed and the message names
    // priceBannerHeading.
    missingId: {
      id = R.id.priceBannerAction;
      android.widget.Button priceBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerAction == null) {
        break missingId;
      }

      id = R.id.priceBannerDescription;
      android.widget.TextView priceBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerDescription == null) {
        break missingId;
      }

      id = R.id.priceBannerHeading;
      android.widget.TextView priceBannerHeading = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerHeading == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a root-type
      // mismatch would raise ClassCastException.
      return new ViewCustomHomePriceBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          priceBannerAction, priceBannerDescription, priceBannerHeading);
    }
    // Turns the numeric ID into its full resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
