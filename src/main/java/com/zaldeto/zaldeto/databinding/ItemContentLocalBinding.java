/*
 * Gives typed access to the item_content_local layout: two Guideline views, a title text and an
 * AdvancedWebView. Both inflate overloads produce the ConstraintLayout root and pass it to bind.
 * bind looks up the four children in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ItemContentLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers positioned by the layout. Holding them here allows
   * their positions to be read or changed in code.
   */
  @NonNull
  public final Guideline contentLocalGuidelineEnd;

  @NonNull
  public final Guideline contentLocalGuidelineStart;

  @NonNull
  public final TextView contentLocalTitle;

  /**
   * AdvancedWebView comes from the im.delight.android.webview library. bind only finds it, and
   * this binding does no setup of its own on it.
   */
  @NonNull
  public final AdvancedWebView contentLocalWebview;

  private ItemContentLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentLocalGuidelineEnd, @NonNull Guideline contentLocalGuidelineStart,
      @NonNull TextView contentLocalTitle, @NonNull AdvancedWebView contentLocalWebview) {
    this.rootView = rootView;
    this.contentLocalGuidelineEnd = contentLocalGuidelineEnd;
    this.contentLocalGuidelineStart = contentLocalGuidelineStart;
    this.contentLocalTitle = contentLocalTitle;
    this.contentLocalWebview = contentLocalWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the root with no parent and leaves it unattached. Adding it to a view group is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. It is added to the parent
    // only when attachToParent is true, so a null parent with true throws.
    View root = inflater.inflate(R.layout.item_content_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentLocalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order end guideline, start guideline, title, web view. The first one that
    // is missing breaks out with id naming it.
    missingId: {
      id = R.id.contentLocalGuidelineEnd;
      Guideline contentLocalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentLocalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contentLocalGuidelineStart;
      Guideline contentLocalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contentLocalGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contentLocalTitle;
      TextView contentLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentLocalTitle == null) {
        break missingId;
      }

      id = R.id.contentLocalWebview;
      AdvancedWebView contentLocalWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentLocalWebview == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException here.
      return new ItemContentLocalBinding((ConstraintLayout) rootView, contentLocalGuidelineEnd,
          contentLocalGuidelineStart, contentLocalTitle, contentLocalWebview);
    }
    // For example, if contentLocalTitle is absent, both guidelines are found, id becomes
    // R.id.contentLocalTitle, and the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
