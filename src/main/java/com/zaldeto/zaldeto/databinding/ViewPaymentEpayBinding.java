/*
 * Binds the e-pay payment layout, a ConstraintLayout root with a WebView and a toolbar, to typed
 * fields. Any inflate call passes through bind. bind stops at the first child it cannot find and
 * throws an exception naming that child's resource.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewPaymentEpayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ToolBar toolbar;

  private ViewPaymentEpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView paymentWebView, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.paymentWebView = paymentWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentEpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentEpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added to it below, and
    // only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_epay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentEpayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, paymentWebView then toolbar, and each overwrites id first.
    // On a break, id names whichever was missing first.
    missingId: {
      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast instead of
      // the NullPointerException used for missing children.
      return new ViewPaymentEpayBinding((ConstraintLayout) rootView, paymentWebView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
