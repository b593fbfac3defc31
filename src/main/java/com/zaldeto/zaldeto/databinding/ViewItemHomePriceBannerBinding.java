/*
 * Wraps the view_item_home_price_banner layout, a ConstraintLayout root holding one BannerView.
 * inflate delegates to bind, which returns the binding only when the BannerView is found beneath
 * the root.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BannerView;

public final class ViewItemHomePriceBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The saving tip binding uses the same BannerView type, but here it is found under the id
   * homeItemPriceBanner in a different layout.
   */
  @NonNull
  public final BannerView homeItemPriceBanner;

  private ViewItemHomePriceBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView homeItemPriceBanner) {
    this.rootView = rootView;
    this.homeItemPriceBanner = homeItemPriceBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomePriceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomePriceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it build LayoutParams for the root; adding to it is
    // left to the check below.
    View root = inflater.inflate(R.layout.view_item_home_price_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomePriceBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeItemPriceBanner;
      BannerView homeItemPriceBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeItemPriceBanner == null) {
        break missingId;
      }

      return new ViewItemHomePriceBannerBinding((ConstraintLayout) rootView, homeItemPriceBanner);
    }
    // A missing banner reports its resource name, which ends in id/homeItemPriceBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
