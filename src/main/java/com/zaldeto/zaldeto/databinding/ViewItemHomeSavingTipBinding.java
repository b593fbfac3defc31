/*
 * Wraps the view_item_home_saving_tip layout, a ConstraintLayout root with a single BannerView
 * child. Instances are built only through bind, which throws if that child is absent.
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

public final class ViewItemHomeSavingTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView homeItemSavingTip;

  private ViewItemHomeSavingTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView homeItemSavingTip) {
    this.rootView = rootView;
    this.homeItemSavingTip = homeItemSavingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeSavingTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to generate LayoutParams from and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeSavingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand so that bind sees the item root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_home_saving_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeSavingTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeItemSavingTip;
      BannerView homeItemSavingTip = ViewBindings.findChildViewById(rootView, id);
      if (homeItemSavingTip == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a wrong root type raises ClassCastException only once
      // the banner has been found.
      return new ViewItemHomeSavingTipBinding((ConstraintLayout) rootView, homeItemSavingTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
