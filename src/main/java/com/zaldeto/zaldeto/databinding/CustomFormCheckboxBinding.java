/*
 * Provides typed references into the custom_form_checkbox layout: a CheckBox, a padding View, a
 * TextView named hintAsterisk and two WebViewText views, text and errorWebview. Callers either
 * inflate the layout, which then calls bind, or bind an already inflated root directly. bind
 * resolves five IDs in declaration order and constructs the holder only if every one is found.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomFormCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View checkboxPadding;

  @NonNull
  public final WebViewText errorWebview;

  @NonNull
  public final TextView hintAsterisk;

  @NonNull
  public final WebViewText text;

  private CustomFormCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull View checkboxPadding,
      @NonNull WebViewText errorWebview, @NonNull TextView hintAsterisk,
      @NonNull WebViewText text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxPadding = checkboxPadding;
    this.errorWebview = errorWebview;
    this.hintAsterisk = hintAsterisk;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. If attachToParent is
    // true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.custom_form_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds a view of a different class fails with ClassCastException at the
    // assignment, not with the missing-ID message; only null results take the break path.
    missingId: {
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      View checkboxPadding = ViewBindings.findChildViewById(rootView, R.id.checkboxPadding);
      if (checkboxPadding == null) {
        id = R.id.checkboxPadding;
        break missingId;
      }
      WebViewText errorWebview = ViewBindings.findChildViewById(rootView, R.id.errorWebview);
      if (errorWebview == null) {
        id = R.id.errorWebview;
        break missingId;
      }
      TextView hintAsterisk = ViewBindings.findChildViewById(rootView, R.id.hintAsterisk);
      if (hintAsterisk == null) {
        id = R.id.hintAsterisk;
        break missingId;
      }
      // text is checked last, so it is reported missing only when the four views before it were
      // all found.
      WebViewText text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        id = R.id.text;
        break missingId;
      }
      return new CustomFormCheckboxBinding((ConstraintLayout) rootView, checkbox, checkboxPadding,
          errorWebview, hintAsterisk, text);
    }
    // The thrown NullPointerException carries a name ending in, for example, id/checkboxPadding
    // when that lookup is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
