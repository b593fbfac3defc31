/*
 * Binds the view_item_content_text_expandable layout, whose ConstraintLayout root holds a single
 * WebView found by id. Both inflate overloads end in bind, which returns an instance only if that
 * WebView is present and otherwise throws a NullPointerException naming its id.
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

public final class ViewItemContentTextExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentTextDescription;

  private ViewItemContentTextExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentTextDescription) {
    this.rootView = rootView;
    this.contentTextDescription = contentTextDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentTextExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentTextExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only, and attachment follows separately so bind gets the
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_content_text_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentTextExpandableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // With one lookup, a break can only mean contentTextDescription is missing.
    missingId: {
      id = R.id.contentTextDescription;
      WebView contentTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentTextDescription == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException after the
      // WebView was found.
      return new ViewItemContentTextExpandableBinding((ConstraintLayout) rootView,
          contentTextDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
