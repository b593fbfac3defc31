/*
 * Binds the views that the view_custom_home_banner layout places inside a caller-supplied parent:
 * one Button, two ImageViews and three TextViews. Unlike bindings that create their own root,
 * inflate requires a parent, inflates into it and attaches at once, then binds against that
 * parent. As a result, getRoot returns the caller's parent, and bind looks up all six views by ID
 * under whatever view it is given, throwing on the first one it cannot find.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomHomeBannerBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Declared as a plain View, not a specific layout type, and set to whatever bind receives;
   * through inflate, that is the caller's parent.
   */
  @androidx.annotation.NonNull
  private final android.view.View rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button bannerAction;

  @androidx.annotation.NonNull
  public final android.widget.ImageView bannerBulbIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView bannerDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView bannerHeadline;

  @androidx.annotation.NonNull
  public final android.widget.ImageView bannerHourIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView bannerHourLabel;

  private ViewCustomHomeBannerBinding(@androidx.annotation.NonNull android.view.View rootView,
      @androidx.annotation.NonNull android.widget.Button bannerAction,
      @androidx.annotation.NonNull android.widget.ImageView bannerBulbIcon,
      @androidx.annotation.NonNull android.widget.TextView bannerDescription,
      @androidx.annotation.NonNull android.widget.TextView bannerHeadline,
      @androidx.annotation.NonNull android.widget.ImageView bannerHourIcon,
      @androidx.annotation.NonNull android.widget.TextView bannerHourLabel) {
    this.rootView = rootView;
    this.bannerAction = bannerAction;
    this.bannerBulbIcon = bannerBulbIcon;
    this.bannerDescription = bannerDescription;
    this.bannerHeadline = bannerHeadline;
    this.bannerHourIcon = bannerHourIcon;
    this.bannerHourLabel = bannerHourLabel;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free overload, because the layout must be inflated into an existing
   * container.
   */
  @androidx.annotation.NonNull
  public static ViewCustomHomeBannerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails early with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent, so
    // no separate addView step is needed.
    inflater.inflate(R.layout.view_custom_home_banner, parent);
    // Binds parent rather than a new root, so the lookups search everything under parent,
    // including children it already had.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ViewCustomHomeBannerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    // Six lookups run in a fixed order; if bannerBulbIcon is missing, the block exits after the
    // second lookup with id set to R.id.bannerBulbIcon, and the last four are never tried.
    missingId: {
      id = R.id.bannerAction;
      android.widget.Button bannerAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerAction == null) {
        break missingId;
      }

      id = R.id.bannerBulbIcon;
      android.widget.ImageView bannerBulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerBulbIcon == null) {
        break missingId;
      }

      id = R.id.bannerDescription;
      android.widget.TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.bannerHeadline;
      android.widget.TextView bannerHeadline = ViewBindings.findChildViewById(rootView, id);
      if (bannerHeadline == null) {
        break missingId;
      }

      id = R.id.bannerHourIcon;
      android.widget.ImageView bannerHourIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerHourIcon == null) {
        break missingId;
      }

      id = R.id.bannerHourLabel;
      android.widget.TextView bannerHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (bannerHourLabel == null) {
        break missingId;
      }

      // No cast is needed, because rootView is stored as a plain View.
      return new ViewCustomHomeBannerBinding(rootView, bannerAction, bannerBulbIcon, bannerDescription,
          bannerHeadline, bannerHourIcon, bannerHourLabel);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
