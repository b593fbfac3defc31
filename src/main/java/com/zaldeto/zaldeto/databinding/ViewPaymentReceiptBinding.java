/*
 * Binds the payment receipt layout, with a WebViewText body, a header text view and a toolbar, to
 * typed fields on a ConstraintLayout root. inflate creates the view and calls bind. bind finds
 * each child by ID in turn and only then constructs the object, so a built instance has every
 * field set.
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
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewPaymentReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewText bodyTextView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ToolBar toolbar;

  private ViewPaymentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewText bodyTextView, @NonNull TextView headerTextView,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.headerTextView = headerTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the view detached and drops layout_ attributes on its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the manual addView below is the only
    // attach step. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_payment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break as soon as one lookup returns null. id is assigned ahead of each
    // lookup, so at that point it holds the missing view's ID; with bodyTextView absent, the
    // message names bodyTextView.
    missingId: {
      id = R.id.bodyTextView;
      WebViewText bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewPaymentReceiptBinding((ConstraintLayout) rootView, bodyTextView,
          headerTextView, toolbar);
    }
    // Missing children are reported as NullPointerException with the resource name, not the raw
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
