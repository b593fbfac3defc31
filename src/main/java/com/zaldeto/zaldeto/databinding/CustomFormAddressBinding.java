/*
 * Binds the custom_form_address layout and exposes ten views as final fields: a RecyclerView, an
 * EditText, hint and asterisk TextViews, an icon, a padding View, a WebViewText and the root again
 * as editTextRoot. inflate creates the tree and calls bind, which checks nine IDs one after
 * another under the root. A missing ID ends binding with a NullPointerException naming it;
 * otherwise one holder instance keeps the references for the caller.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomFormAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressResultRecyclerView;

  @NonNull
  public final EditText editText;

  /**
   * Refers to the same object as getRoot(), because bind fills it from rootView rather than from a
   * child lookup.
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
  public final View formAddressPadding;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintAsterisk;

  @NonNull
  public final ImageView icon;

  private CustomFormAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressResultRecyclerView, @NonNull EditText editText,
      @NonNull ConstraintLayout editTextRoot, @NonNull WebViewText errorWebview,
      @NonNull TextView fakeHint, @NonNull TextView fakeHintAsterisk,
      @NonNull View formAddressPadding, @NonNull TextView hint, @NonNull TextView hintAsterisk,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.addressResultRecyclerView = addressResultRecyclerView;
    this.editText = editText;
    this.editTextRoot = editTextRoot;
    this.errorWebview = errorWebview;
    this.fakeHint = fakeHint;
    this.fakeHintAsterisk = fakeHintAsterisk;
    this.formAddressPadding = formAddressPadding;
    this.hint = hint;
    this.hintAsterisk = hintAsterisk;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding to the parent
    // happens separately, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.custom_form_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormAddressBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. For example, if editText and icon are both absent, binding breaks
    // at editText, icon is never searched, and only editText appears in the message.
    missingId: {
      RecyclerView addressResultRecyclerView = ViewBindings.findChildViewById(rootView, R.id.addressResultRecyclerView);
      if (addressResultRecyclerView == null) {
        id = R.id.addressResultRecyclerView;
        break missingId;
      }
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        id = R.id.editText;
        break missingId;
      }
      // No lookup is made for editTextRoot; the root itself is used, so this step cannot fail the
      // binding for a missing ID. It does throw ClassCastException if the root is not a
      // ConstraintLayout.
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
      View formAddressPadding = ViewBindings.findChildViewById(rootView, R.id.formAddressPadding);
      if (formAddressPadding == null) {
        id = R.id.formAddressPadding;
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
      // Reached only after all nine lookups found views. The root is effectively passed twice,
      // once as rootView and once as editTextRoot.
      return new CustomFormAddressBinding((ConstraintLayout) rootView, addressResultRecyclerView,
          editText, editTextRoot, errorWebview, fakeHint, fakeHintAsterisk, formAddressPadding,
          hint, hintAsterisk, icon);
    }
    // getResourceName returns the package:type/entry name for id, which gives a readable message
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
