/*
 * Binds the item_energy_distribution_and_price_banner layout, a LinearLayout root holding two
 * Banner views. inflate creates the view tree and hands its root to bind. bind looks up both
 * banners in order and builds the binding only when both exist; otherwise it throws, naming the
 * first missing one.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.Banner;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemEnergyDistributionAndPriceBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner energyDistributionBanner;

  @NonNull
  public final Banner priceBanner;

  private ItemEnergyDistributionAndPriceBannerBinding(@NonNull LinearLayout rootView,
      @NonNull Banner energyDistributionBanner, @NonNull Banner priceBanner) {
    this.rootView = rootView;
    this.energyDistributionBanner = energyDistributionBanner;
    this.priceBanner = priceBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnergyDistributionAndPriceBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemEnergyDistributionAndPriceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root and still uses parent for layout params;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_energy_distribution_and_price_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemEnergyDistributionAndPriceBannerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the failing one: if
    // energyDistributionBanner is found but priceBanner is not, the message names priceBanner.
    int id;
    missingId: {
      id = R.id.energyDistributionBanner;
      Banner energyDistributionBanner = ViewBindings.findChildViewById(rootView, id);
      if (energyDistributionBanner == null) {
        break missingId;
      }

      id = R.id.priceBanner;
      Banner priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new ItemEnergyDistributionAndPriceBannerBinding((LinearLayout) rootView,
          energyDistributionBanner, priceBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
