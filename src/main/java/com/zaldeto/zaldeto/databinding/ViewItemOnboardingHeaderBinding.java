/*
 * Binds the view_item_onboarding_header layout, holding a WebViewText and a TextView found under
 * its ConstraintLayout root. bind is the only path that constructs an instance, and both inflate
 * overloads reach it. It throws a NullPointerException naming the first of bodyTextView or
 * headerTextView that is missing.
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
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewItemOnboardingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom WebViewText, so a plain view with this id fails in bind with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final WebViewText bodyTextView;

  @NonNull
  public final TextView headerTextView;

  private ViewItemOnboardingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewText bodyTextView, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes LayoutParams at this point; the inflated root is attached by the
    // addView below, if asked.
    View root = inflater.inflate(R.layout.view_item_onboarding_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bodyTextView is checked first, so it is the one reported when both children are missing.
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

      return new ViewItemOnboardingHeaderBinding((ConstraintLayout) rootView, bodyTextView,
          headerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
