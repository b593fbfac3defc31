/*
 * Binds the single title text view of the custom selector layout, whose views are inflated
 * straight into a parent supplied by the caller instead of under a root of their own. inflate adds
 * the layout to the parent and then binds the parent itself, so getRoot returns that parent. bind
 * looks the title up by id under the given view and throws if it cannot be found.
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

public final class ViewCustomSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectorTitle;

  private ViewCustomSelectorBinding(@NonNull View rootView, @NonNull TextView selectorTitle) {
    this.rootView = rootView;
    this.selectorTitle = selectorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are added to this parent and the parent becomes the binding's root, so a
    // null parent is rejected here before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_custom_selector, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectorTitle;
      TextView selectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectorTitle == null) {
        break missingId;
      }

      return new ViewCustomSelectorBinding(rootView, selectorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
