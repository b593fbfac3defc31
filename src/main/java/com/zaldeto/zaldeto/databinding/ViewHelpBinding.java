/*
 * Binds the help screen layout: a header container, a payment header text view and a recycler
 * view, all under a ConstraintLayout root. Both inflate overloads pass the inflated root to bind.
 * bind looks the three children up by id in a fixed order and builds the holder once all are
 * found. The first lookup that fails aborts with an exception carrying that view's resource name.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root ConstraintLayout held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final RecyclerView helpRecyclerView;

  @NonNull
  public final WebViewText paymentHeaderTextView;

  private ViewHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consumptionHeaderContainer, @NonNull RecyclerView helpRecyclerView,
      @NonNull WebViewText paymentHeaderTextView) {
    this.rootView = rootView;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.helpRecyclerView = helpRecyclerView;
    this.paymentHeaderTextView = paymentHeaderTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment follows attachToParent, which
    // cannot be true with a null parent.
    View root = inflater.inflate(R.layout.view_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header container is looked up first, then the recycler view, then the payment header.
      // The first one absent in that order is the one reported.
      id = R.id.consumptionHeaderContainer;
      ConstraintLayout consumptionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.helpRecyclerView;
      RecyclerView helpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentHeaderTextView;
      WebViewText paymentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTextView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all three children resolve.
      return new ViewHelpBinding((ConstraintLayout) rootView, consumptionHeaderContainer,
          helpRecyclerView, paymentHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
