/*
 * Binds the custom_form_datepicker layout and exposes nine views: a textValue TextView, hint and
 * fakeHint TextViews with their asterisks, an icon, a padding View, a WebViewText for errors, and
 * the root again as editTextRoot. inflate builds the tree and calls bind, which resolves eight
 * child IDs in turn and reuses the root as editTextRoot. The first lookup returning null aborts
 * with a NullPointerException naming that ID, so a caller gets either a fully populated holder or
 * none.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomFormDatepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View datePickerPadding;

  /**
   * Always the same object as the root returned by getRoot(), so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout editTextRoot;

  @NonNull
  public final WebViewText errorWebview;

  @NonNull
  public final TextView fakeHint;

  @NonNull
  public final TextView fakeHintAsterisk;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintAsterisk;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textValue;

  private CustomFormDatepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View datePickerPadding, @NonNull ConstraintLayout editTextRoot,
      @NonNull WebViewText errorWebview, @NonNull TextView fakeHint,
      @NonNull TextView fakeHintAsterisk, @NonNull TextView hint, @NonNull TextView hintAsterisk,
      @NonNull ImageView icon, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.datePickerPadding = datePickerPadding;
    this.editTextRoot = editTextRoot;
    this.errorWebview = errorWebview;
    this.fakeHint = fakeHint;
    this.fakeHintAsterisk = fakeHintAsterisk;
    this.hint = hint;
    this.hintAsterisk = hintAsterisk;
    this.icon = icon;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root and not the parent. The parent
    // only provides layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.custom_form_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. datePickerPadding is checked first and textValue last, so
    // a layout missing both reports datePickerPadding.
    missingId: {
      View datePickerPadding = ViewBindings.findChildViewById(rootView, R.id.datePickerPadding);
      if (datePickerPadding == null) {
        id = R.id.datePickerPadding;
        break missingId;
      }
      // Unlike the other fields, this one is not searched for; it reuses rootView, so it has no
      // missing-ID path.
      ConstraintLayout editTextRoot = (ConstraintLayout) rootView;

      WebViewText errorWebview = ViewBindings.findChildViewById(rootView, R.id.errorWebview);
      if (errorWebview == null) {
        id = R.id.errorWebview;
        break missingId;
      }
      TextView fakeHint = ViewBindings.findChildViewById(rootView, R.id.fakeHint);
      if (fakeHint == null) {
        id = R.id.fakeHint;
        break missingId;
      }
      TextView fakeHintAsterisk = ViewBindings.findChildViewById(rootView, R.id.fakeHintAsterisk);
      if (fakeHintAsterisk == null) {
        id = R.id.fakeHintAsterisk;
        break missingId;
      }
      TextView hint = ViewBindings.findChildViewById(rootView, R.id.hint);
      if (hint == null) {
        id = R.id.hint;
        break missingId;
      }
      TextView hintAsterisk = ViewBindings.findChildViewById(rootView, R.id.hintAsterisk);
      if (hintAsterisk == null) {
        id = R.id.hintAsterisk;
        break missingId;
      }
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        id = R.id.icon;
        break missingId;
      }
      // textValue is the last view resolved; reaching the constructor below means all eight
      // lookups returned views.
      TextView textValue = ViewBindings.findChildViewById(rootView, R.id.textValue);
      if (textValue == null) {
        id = R.id.textValue;
        break missingId;
      }
      return new CustomFormDatepickerBinding((ConstraintLayout) rootView, datePickerPadding,
          editTextRoot, errorWebview, fakeHint, fakeHintAsterisk, hint, hintAsterisk, icon,
          textValue);
    }
    // id is set immediately before each break, so at this point it names exactly one missing view,
    // the first one found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
