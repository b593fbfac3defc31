/*
 * Gives typed access to the custom_form_my_address layout: a label, a value, a padding view and
 * the root. The inflate overloads produce the root and pass it to bind. bind resolves label,
 * myAddressPadding and value in that order and throws on the first one it cannot find.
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

public final class CustomFormMyAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final View myAddressPadding;

  /**
   * This field is the cast root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView value;

  private CustomFormMyAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull View myAddressPadding, @NonNull ConstraintLayout root, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.myAddressPadding = myAddressPadding;
    this.root = root;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. Attaching is done
    // separately, only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_form_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormMyAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.myAddressPadding;
      View myAddressPadding = ViewBindings.findChildViewById(rootView, id);
      if (myAddressPadding == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new CustomFormMyAddressBinding((ConstraintLayout) rootView, label, myAddressPadding,
          root, value);
    }
    // For example, if value is absent, id still equals R.id.value at this point, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
