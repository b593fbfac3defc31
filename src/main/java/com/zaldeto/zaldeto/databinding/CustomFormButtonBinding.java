/*
 * Wraps the custom_form_button layout, giving typed access to its Button, a WebViewText and a
 * plain View named margin under a ConstraintLayout root. inflate produces the view tree and
 * forwards it to bind, which resolves the three IDs in turn and throws a NullPointerException for
 * the first one that is absent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomFormButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final WebViewText errorWebview;

  @NonNull
  public final View margin;

  private CustomFormButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull WebViewText errorWebview, @NonNull View margin) {
    this.rootView = rootView;
    this.button = button;
    this.errorWebview = errorWebview;
    this.margin = margin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent, and the caller must place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormButtonBinding bind(@NonNull View rootView) {
    int id;
    // button is resolved first, so a layout lacking both button and margin reports only button. id
    // is assigned on every break path, which keeps it definitely assigned for the throw below.
    missingId: {
      Button button = ViewBindings.findChildViewById(rootView, R.id.button);
      if (button == null) {
        id = R.id.button;
        break missingId;
      }
      WebViewText errorWebview = ViewBindings.findChildViewById(rootView, R.id.errorWebview);
      if (errorWebview == null) {
        id = R.id.errorWebview;
        break missingId;
      }
      View margin = ViewBindings.findChildViewById(rootView, R.id.margin);
      if (margin == null) {
        id = R.id.margin;
        break missingId;
      }
      // The cast root and three non-null views are the constructor's only inputs; the inflater and
      // parent are not stored.
      return new CustomFormButtonBinding((ConstraintLayout) rootView, button, errorWebview, margin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
