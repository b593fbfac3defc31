/*
 * Binds the view_item_content_url_expandable layout, whose ConstraintLayout root holds one
 * AdvancedWebView found by id. Both inflate overloads end in bind, which returns an instance only
 * if that view exists and otherwise throws a NullPointerException with its resource name.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ViewItemContentUrlExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvancedWebView contentUrlWebview;

  private ViewItemContentUrlExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvancedWebView contentUrlWebview) {
    this.rootView = rootView;
    this.contentUrlWebview = contentUrlWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentUrlExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentUrlExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and the root is attached by the separate addView so bind
    // gets it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_content_url_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentUrlExpandableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // There is only one lookup, so a break always names contentUrlWebview.
    missingId: {
      id = R.id.contentUrlWebview;
      AdvancedWebView contentUrlWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentUrlWebview == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new ViewItemContentUrlExpandableBinding((ConstraintLayout) rootView,
          contentUrlWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
