/*
 * Gives typed access to the button text and the container LinearLayout of the
 * custom_segmented_button layout. inflate requires a parent, places the layout's views inside it,
 * and binds against that parent, so the parent becomes the binding's root. bind throws on the
 * first of the two IDs it cannot find.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class CustomSegmentedButtonBinding implements ViewBinding {
  /**
   * This holds the view given to bind, which is the caller's parent when created through inflate,
   * not a view belonging to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout container;

  private CustomSegmentedButtonBinding(@NonNull View rootView, @NonNull TextView button,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSegmentedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected explicitly
    // here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_segmented_button, parent);
    // Binding to the parent lets both lookups search everything the parent holds, including any
    // views it had before inflation.
    return bind(parent);
  }

  @NonNull
  public static CustomSegmentedButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CustomSegmentedButtonBinding(rootView, button, container);
    }
    // id holds R.id.button or R.id.container, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
