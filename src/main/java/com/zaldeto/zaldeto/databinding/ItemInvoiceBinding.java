/*
 * Binds the item_invoice layout, a ConstraintLayout root with seventeen children found by lookup:
 * eleven TextViews, an ImageView, a Button and four plain Views. inflate creates the tree and
 * hands its root to bind. bind resolves each child in a fixed order, stops at the first one
 * missing and throws with its name, and builds the binding only when every lookup succeeds. The
 * root is exposed twice, through getRoot and the public root field.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * bottom, divider, sideColor and top are typed as plain View, so only base View methods are
   * available without a cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View divider;

  /**
   * Looked up by R.id.invoice_icon; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ImageView invoiceIcon;

  @NonNull
  public final TextView notPayedLabel;

  @NonNull
  public final TextView payedLatestDate;

  @NonNull
  public final TextView payedLatestLabel;

  @NonNull
  public final TextView periodEndDayLabel;

  @NonNull
  public final TextView periodEndYearMonthLabel;

  @NonNull
  public final TextView periodLabel;

  @NonNull
  public final TextView periodStartDayLabel;

  @NonNull
  public final TextView periodStartYearMonthLabel;

  @NonNull
  public final TextView rightArrow;

  /**
   * Not found by lookup: bind sets it to rootView itself, so root and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View sideColor;

  @NonNull
  public final View top;

  @NonNull
  public final TextView typeLabel;

  private ItemInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull View bottom, @NonNull View divider, @NonNull ImageView invoiceIcon,
      @NonNull TextView notPayedLabel, @NonNull TextView payedLatestDate,
      @NonNull TextView payedLatestLabel, @NonNull TextView periodEndDayLabel,
      @NonNull TextView periodEndYearMonthLabel, @NonNull TextView periodLabel,
      @NonNull TextView periodStartDayLabel, @NonNull TextView periodStartYearMonthLabel,
      @NonNull TextView rightArrow, @NonNull ConstraintLayout root,
      @NonNull Button secondaryButton, @NonNull View sideColor, @NonNull View top,
      @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.amount = amount;
    this.bottom = bottom;
    this.divider = divider;
    this.invoiceIcon = invoiceIcon;
    this.notPayedLabel = notPayedLabel;
    this.payedLatestDate = payedLatestDate;
    this.payedLatestLabel = payedLatestLabel;
    this.periodEndDayLabel = periodEndDayLabel;
    this.periodEndYearMonthLabel = periodEndYearMonthLabel;
    this.periodLabel = periodLabel;
    this.periodStartDayLabel = periodStartDayLabel;
    this.periodStartYearMonthLabel = periodStartYearMonthLabel;
    this.rightArrow = rightArrow;
    this.root = root;
    this.secondaryButton = secondaryButton;
    this.sideColor = sideColor;
    this.top = top;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the invoice root gets no container layout params and is not
   * attached.
   */
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the invoice root rather than parent; parent
    // still shapes its layout params, and addView attaches it on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before looking up, so a break leaves id on the failing view. Example: if
    // amount, bottom and divider resolve but invoice_icon does not, the exception names
    // invoice_icon and the three found views are discarded.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invoice_icon;
      ImageView invoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.notPayedLabel;
      TextView notPayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (notPayedLabel == null) {
        break missingId;
      }

      id = R.id.payedLatestDate;
      TextView payedLatestDate = ViewBindings.findChildViewById(rootView, id);
      if (payedLatestDate == null) {
        break missingId;
      }

      id = R.id.payedLatestLabel;
      TextView payedLatestLabel = ViewBindings.findChildViewById(rootView, id);
      if (payedLatestLabel == null) {
        break missingId;
      }

      id = R.id.periodEndDayLabel;
      TextView periodEndDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodEndDayLabel == null) {
        break missingId;
      }

      id = R.id.periodEndYearMonthLabel;
      TextView periodEndYearMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodEndYearMonthLabel == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.periodStartDayLabel;
      TextView periodStartDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodStartDayLabel == null) {
        break missingId;
      }

      id = R.id.periodStartYearMonthLabel;
      TextView periodStartYearMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodStartYearMonthLabel == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      TextView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root field is the root cast directly, with no search; a root that is not a
      // ConstraintLayout fails here with ClassCastException, after the thirteen lookups above.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, so the remaining four children are still checked in
      // this order.
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.sideColor;
      View sideColor = ViewBindings.findChildViewById(rootView, id);
      if (sideColor == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return views; rootView is passed both as the root
      // and as the root field.
      return new ItemInvoiceBinding((ConstraintLayout) rootView, amount, bottom, divider,
          invoiceIcon, notPayedLabel, payedLatestDate, payedLatestLabel, periodEndDayLabel,
          periodEndYearMonthLabel, periodLabel, periodStartDayLabel, periodStartYearMonthLabel,
          rightArrow, root, secondaryButton, sideColor, top, typeLabel);
    }
    // The message uses the full resource name of the first missing child, so a layout change that
    // drops or renames any of these ids surfaces here at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
