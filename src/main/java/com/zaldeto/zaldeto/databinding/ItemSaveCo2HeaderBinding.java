/*
 * Wraps the item_save_co2_header layout, whose binding exposes only its ConstraintLayout root and
 * no child views. bind therefore does no id lookups: it only checks for null and casts the root.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldeto.zaldeto.R;

public final class ItemSaveCo2HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSaveCo2HeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveCo2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveCo2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_co2_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveCo2HeaderBinding bind(@NonNull View rootView) {
    // There are no lookups to fail on, so this explicit check is the only guard against a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a ConstraintLayout throws ClassCastException here.
    return new ItemSaveCo2HeaderBinding((ConstraintLayout) rootView);
  }
}
