/*
 * Binds the item_help_header layout, whose ConstraintLayout root is also exposed as
 * consumptionHeaderContainer, along with two TextViews. inflate creates the root and passes it to
 * bind. bind looks up the two text views in order and throws, naming the first one not found.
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

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemHelpHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes to it affect the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final TextView paymentHeaderTextView;

  @NonNull
  public final TextView paymentTitleTextView;

  private ItemHelpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consumptionHeaderContainer,
      @NonNull TextView paymentHeaderTextView, @NonNull TextView paymentTitleTextView) {
    this.rootView = rootView;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.paymentHeaderTextView = paymentHeaderTextView;
    this.paymentTitleTextView = paymentTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemHelpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned; addView attaches it when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_help_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemHelpHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup here: the container is the root, cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout consumptionHeaderContainer = (ConstraintLayout) rootView;

      // From here id tracks the current lookup; if paymentHeaderTextView is missing, the message
      // names it and paymentTitleTextView is never searched.
      id = R.id.paymentHeaderTextView;
      TextView paymentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.paymentTitleTextView;
      TextView paymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      return new ItemHelpHeaderBinding((ConstraintLayout) rootView, consumptionHeaderContainer,
          paymentHeaderTextView, paymentTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
