/*
 * Binds the item_segmented_button layout by inflating its views straight into a required parent.
 * That parent then serves as the binding root, and the one text child is looked up beneath it.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ItemSegmentedButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView text;

  private ItemSegmentedButtonBinding(@NonNull View rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it has no attach flag: the layout's views always end up
   * inside parent.
   */
  @NonNull
  public static ItemSegmentedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. The root kept by this binding is parent itself,
    // not a new view from the layout.
    inflater.inflate(R.layout.item_segmented_button, parent);
    // Binding against parent means findChildViewById searches everything parent holds. If parent
    // already contains another view with id text, the lookup may return that earlier view.
    return bind(parent);
  }

  @NonNull
  public static ItemSegmentedButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any parent type is accepted.
      return new ItemSegmentedButtonBinding(rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
