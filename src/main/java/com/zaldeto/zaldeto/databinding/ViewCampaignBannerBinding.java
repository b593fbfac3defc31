/*
 * Binds view_campaign_banner into a parent the caller supplies, then exposes the banner's action
 * Button, its headline and description TextViews and an ImageView. The parent becomes the
 * binding's root, so getRoot returns the caller's own container rather than a view created here.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * A view binder for the view_campaign_banner.xml layout.
 */
public final class ViewCampaignBannerBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind receives, and no cast is applied to
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button campaignBannerAction;

  @NonNull
  public final TextView campaignBannerDescription;

  @NonNull
  public final TextView campaignBannerHeadline;

  @NonNull
  public final ImageView campaignSavingTipIcon;

  private ViewCampaignBannerBinding(@NonNull View rootView,
      @NonNull Button campaignBannerAction, @NonNull TextView campaignBannerDescription,
      @NonNull TextView campaignBannerHeadline, @NonNull ImageView campaignSavingTipIcon) {
    this.rootView = rootView;
    this.campaignBannerAction = campaignBannerAction;
    this.campaignBannerDescription = campaignBannerDescription;
    this.campaignBannerHeadline = campaignBannerHeadline;
    this.campaignSavingTipIcon = campaignSavingTipIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is refused, since the inflated views have nowhere to go and the parent is
    // needed as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the views to parent at once. If bind then throws, those views stay in
    // parent even though no binding is returned.
    inflater.inflate(R.layout.view_campaign_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCampaignBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action, description, headline, icon. For example, a layout missing
    // both the headline and the icon reports campaignBannerHeadline, because the search stops at
    // the first null.
    missingId: {
      id = R.id.campaignBannerAction;
      Button campaignBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerAction == null) {
        break missingId;
      }

      id = R.id.campaignBannerDescription;
      TextView campaignBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerDescription == null) {
        break missingId;
      }

      id = R.id.campaignBannerHeadline;
      TextView campaignBannerHeadline = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerHeadline == null) {
        break missingId;
      }

      id = R.id.campaignSavingTipIcon;
      ImageView campaignSavingTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (campaignSavingTipIcon == null) {
        break missingId;
      }

      return new ViewCampaignBannerBinding(rootView, campaignBannerAction,
          campaignBannerDescription, campaignBannerHeadline, campaignSavingTipIcon);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
