/*
 * Gives typed access to the BannerView inside the item_custom_banner layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up the child and is the only caller
 * of the private constructor.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BannerView;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemCustomBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerView customBanner;

  private ItemCustomBannerBinding(@NonNull FrameLayout rootView,
      @NonNull BannerView customBanner) {
    this.rootView = rootView;
    this.customBanner = customBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater    ) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemCustomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root, not parent; attaching is done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemCustomBannerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view, which the
    // throw below reports.
    missingId: {
      id = R.id.customBanner;
      BannerView customBanner = ViewBindings.findChildViewById(rootView, id);
      if (customBanner == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout, else ClassCastException.
      return new ItemCustomBannerBinding((FrameLayout) rootView, customBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
