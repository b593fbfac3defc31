/*
 * Binds the item_form_address layout, a LinearLayoutCompat root with one TextView named value.
 * inflate builds the tree and delegates to bind, which finds value and throws if it is absent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemFormAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView value;

  private ItemFormAddressBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemFormAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root is returned; parent, when given, supplies layout params,
    // and addView attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemFormAddressBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id still set to R.id.value, which names the view in
    // the exception.
    missingId: {
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; any other root type fails with
      // ClassCastException.
      return new ItemFormAddressBinding((LinearLayoutCompat) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
