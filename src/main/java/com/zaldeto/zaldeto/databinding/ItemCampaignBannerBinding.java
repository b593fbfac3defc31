/*
 * Gives typed access to the single CampaignBanner inside the item_campaign_banner layout, whose
 * root is a ConstraintLayout. The inflate overloads produce that root and pass it to bind. bind
 * finds the banner by ID, casts the root, and throws a NullPointerException naming the ID if the
 * banner is absent.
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
import com.zaldeto.zaldeto.customviews.CampaignBanner;

public final class ItemCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child reference, and bind guarantees it is non-null once the binding exists.
   */
  @NonNull
  public final CampaignBanner homeItemCampaignBanner;

  private ItemCampaignBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CampaignBanner homeItemCampaignBanner) {
    this.rootView = rootView;
    this.homeItemCampaignBanner = homeItemCampaignBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached to anything, so the caller must add it to a view group
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root. It is added to the parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeItemCampaignBanner;
      CampaignBanner homeItemCampaignBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCampaignBanner == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout throws ClassCastException instead of
      // the missing-view exception.
      return new ItemCampaignBannerBinding((ConstraintLayout) rootView, homeItemCampaignBanner);
    }
    // With one lookup, this point is reached only when homeItemCampaignBanner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
