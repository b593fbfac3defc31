/*
 * Gives typed access to the view_custom_home_white_banner layout. Its ConstraintLayout root is
 * exposed both through getRoot and as homeWhiteBannerBackground, alongside a Button, a Space and
 * six TextViews. The inflate methods create the layout and pass its root to bind. bind casts the
 * root, then looks up eight children by ID in a fixed order, throwing on the first one that is
 * absent. Callers that attach the root themselves must use the single-argument inflate or pass
 * attachToParent as false.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomHomeWhiteBannerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it to the constructor in both
   * positions.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout homeWhiteBannerBackground;

  @androidx.annotation.NonNull
  public final android.widget.Button homeWhiteBannerButton;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerHeader;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerNoPriceBody;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerNoPriceHeader;

  /**
   * Although a Space only takes up room, it is still required here, and bind throws if the layout
   * lacks it.
   */
  @androidx.annotation.NonNull
  public final android.widget.Space homeWhiteBannerSpacer;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerTimeSlot;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerUnit;

  @androidx.annotation.NonNull
  public final android.widget.TextView homeWhiteBannerValue;

  private ViewCustomHomeWhiteBannerBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout homeWhiteBannerBackground,
      @androidx.annotation.NonNull android.widget.Button homeWhiteBannerButton,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerHeader,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerNoPriceBody,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerNoPriceHeader,
      @androidx.annotation.NonNull android.widget.Space homeWhiteBannerSpacer,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerTimeSlot,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerUnit,
      @androidx.annotation.NonNull android.widget.TextView homeWhiteBannerValue) {
    this.rootView = rootView;
    this.homeWhiteBannerBackground = homeWhiteBannerBackground;
    this.homeWhiteBannerButton = homeWhiteBannerButton;
    this.homeWhiteBannerHeader = homeWhiteBannerHeader;
    this.homeWhiteBannerNoPriceBody = homeWhiteBannerNoPriceBody;
    this.homeWhiteBannerNoPriceHeader = homeWhiteBannerNoPriceHeader;
    this.homeWhiteBannerSpacer = homeWhiteBannerSpacer;
    this.homeWhiteBannerTimeSlot = homeWhiteBannerTimeSlot;
    this.homeWhiteBannerUnit = homeWhiteBannerUnit;
    this.homeWhiteBannerValue = homeWhiteBannerValue;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomeWhiteBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params, ready for the caller to add
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomeWhiteBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params suited to parent
    // while returning the root itself rather than parent.
    android.view.View root = inflater.inflate(R.layout.view_custom_home_white_banner, parent, false);
    // Attaching happens here instead of in inflate, and this step needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomeWhiteBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      androidx.constraintlayout.widget.ConstraintLayout homeWhiteBannerBackground = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // Eight lookups follow in this order: button, header, no-price body, no-price header,
      // spacer, time slot, unit, value. A failure at any step leaves id on that step's view; for
      // example, a missing homeWhiteBannerUnit means the first six lookups succeeded and the
      // message names the unit view.
      id = R.id.homeWhiteBannerButton;
      android.widget.Button homeWhiteBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerButton == null) {
        break missingId;
      }

      id = R.id.homeWhiteBannerHeader;
      android.widget.TextView homeWhiteBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerHeader == null) {
        break missingId;
      }

      id = R.id.homeWhiteBannerNoPriceBody;
      android.widget.TextView homeWhiteBannerNoPriceBody = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerNoPriceBody == null) {
        break missingId;
      }

      id = R.id.homeWhiteBannerNoPriceHeader;
      android.widget.TextView homeWhiteBannerNoPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerNoPriceHeader == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type, so a view with this ID that is
      // not a Space fails with ClassCastException at this assignment, not the missing-view
      // exception.
      id = R.id.homeWhiteBannerSpacer;
      android.widget.Space homeWhiteBannerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerSpacer == null) {
        break missingId;
      }

      id = R.id.homeWhiteBannerTimeSlot;
      android.widget.TextView homeWhiteBannerTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerTimeSlot == null) {
        break missingId;
      }

      id = R.id.homeWhiteBannerUnit;
      android.widget.TextView homeWhiteBannerUnit = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerUnit == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, no path leads to the throw below.
      id = R.id.homeWhiteBannerValue;
      android.widget.TextView homeWhiteBannerValue = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteBannerValue == null) {
        break missingId;
      }

      // The root is cast again here and passed in alongside homeWhiteBannerBackground, which is
      // the same view; the argument order must match the constructor's parameter order.
      return new ViewCustomHomeWhiteBannerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          homeWhiteBannerBackground, homeWhiteBannerButton, homeWhiteBannerHeader, homeWhiteBannerNoPriceBody,
          homeWhiteBannerNoPriceHeader, homeWhiteBannerSpacer, homeWhiteBannerTimeSlot, homeWhiteBannerUnit,
          homeWhiteBannerValue);
    }
    // Resolves whichever ID failed into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
