/*
 * Binds view_bottomsheet_top_section, which is inflated straight into an existing parent and bound
 * with that parent as its root, exposing a close TextView and a divider View. Unlike the bindings
 * with their own root, it offers one inflate overload, and that overload requires a parent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * A view binder for the view_bottomsheet_top_section.xml layout.
 */
public final class ViewBottomsheetTopSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View divider;

  private ViewBottomsheetTopSectionBinding(@NonNull View rootView, @NonNull TextView closeButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomsheetTopSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front, because the layout is added to the parent and the parent
    // then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // bind then searches parent's children, so if parent already holds a view with one of these
    // ids, the first match in child order is returned.
    inflater.inflate(R.layout.view_bottomsheet_top_section, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomsheetTopSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewBottomsheetTopSectionBinding(rootView, closeButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
