/*
 * Holds typed references to the views of the view_save_co2_choose_time layout, whose top view is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass its top view to bind.
 * bind looks up thirteen child views by id in a fixed order, then hands them and the top view to
 * the private constructor. If any lookup returns null, bind stops at once and throws a
 * NullPointerException that names that id. Once bind returns, the references never change, so
 * callers read them as fields instead of searching the view tree again.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field of an instance
 * refers to a view that was found.
 */
public final class ViewSaveCo2ChooseTimeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind also stores this same object in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not looked up by id: bind casts the top view itself to this type, so this field and getRoot
   * return one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as plain View, so only View members are available here without a cast.
   */
  @NonNull
  public final View saveCO2ChooseTimeBannerBackground;

  @NonNull
  public final LinearLayout saveCO2ChooseTimeChoicesWrapper;

  /**
   * Typed as TextView rather than Button, so callers get TextView members only.
   */
  @NonNull
  public final TextView saveCO2ChooseTimeFooterButton;

  @NonNull
  public final TextView saveCO2ChooseTimeFooterText;

  @NonNull
  public final TextView saveCO2ChooseTimeFooterTitle;

  @NonNull
  public final WebViewText saveCO2ChooseTimeSubtitle;

  @NonNull
  public final TextView saveCO2ChooseTimeTitle;

  @NonNull
  public final Button saveCO2EmptyViewButton;

  @NonNull
  public final ImageView saveCO2EmptyViewImage;

  @NonNull
  public final TextView saveCO2EmptyViewTitle;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Only stores references that bind has already resolved and checked for null; it does no lookup
   * or check of its own.
   */
  private ViewSaveCo2ChooseTimeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull View saveCO2ChooseTimeBannerBackground,
      @NonNull LinearLayout saveCO2ChooseTimeChoicesWrapper,
      @NonNull TextView saveCO2ChooseTimeFooterButton,
      @NonNull TextView saveCO2ChooseTimeFooterText,
      @NonNull TextView saveCO2ChooseTimeFooterTitle,
      @NonNull WebViewText saveCO2ChooseTimeSubtitle, @NonNull TextView saveCO2ChooseTimeTitle,
      @NonNull Button saveCO2EmptyViewButton, @NonNull ImageView saveCO2EmptyViewImage,
      @NonNull TextView saveCO2EmptyViewTitle, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.saveCO2ChooseTimeBannerBackground = saveCO2ChooseTimeBannerBackground;
    this.saveCO2ChooseTimeChoicesWrapper = saveCO2ChooseTimeChoicesWrapper;
    this.saveCO2ChooseTimeFooterButton = saveCO2ChooseTimeFooterButton;
    this.saveCO2ChooseTimeFooterText = saveCO2ChooseTimeFooterText;
    this.saveCO2ChooseTimeFooterTitle = saveCO2ChooseTimeFooterTitle;
    this.saveCO2ChooseTimeSubtitle = saveCO2ChooseTimeSubtitle;
    this.saveCO2ChooseTimeTitle = saveCO2ChooseTimeTitle;
    this.saveCO2EmptyViewButton = saveCO2EmptyViewButton;
    this.saveCO2EmptyViewImage = saveCO2EmptyViewImage;
    this.saveCO2EmptyViewTitle = saveCO2EmptyViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaveCo2ChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated top view gets no LayoutParams from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaveCo2ChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true, LayoutInflater would return parent instead of the
    // layout's top view, and bind needs the top view; parent is still used to build the top view's
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_save_co2_choose_time, parent, false);
    // Attaching is done by hand after inflation so that the binding still wraps the layout's top
    // view; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveCo2ChooseTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so at a break id holds the id that failed; for
    // example, if only toolbar is absent, all twelve earlier steps pass and id is R.id.toolbar
    // when the block is left.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The top view is cast instead of looked up; a top view of any other type throws
      // ClassCastException here, but only after appbar has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeBannerBackground;
      View saveCO2ChooseTimeBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeBannerBackground == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeChoicesWrapper;
      LinearLayout saveCO2ChooseTimeChoicesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeChoicesWrapper == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeFooterButton;
      TextView saveCO2ChooseTimeFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeFooterButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeFooterText;
      TextView saveCO2ChooseTimeFooterText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeFooterText == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeFooterTitle;
      TextView saveCO2ChooseTimeFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeFooterTitle == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeSubtitle;
      WebViewText saveCO2ChooseTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeSubtitle == null) {
        break missingId;
      }

      id = R.id.saveCO2ChooseTimeTitle;
      TextView saveCO2ChooseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ChooseTimeTitle == null) {
        break missingId;
      }

      id = R.id.saveCO2EmptyViewButton;
      Button saveCO2EmptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EmptyViewButton == null) {
        break missingId;
      }

      id = R.id.saveCO2EmptyViewImage;
      ImageView saveCO2EmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EmptyViewImage == null) {
        break missingId;
      }

      id = R.id.saveCO2EmptyViewTitle;
      TextView saveCO2EmptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2EmptyViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the second cast of rootView yields the
      // same object as coordinatorLayout.
      return new ViewSaveCo2ChooseTimeBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, nestedScrollView, saveCO2ChooseTimeBannerBackground,
          saveCO2ChooseTimeChoicesWrapper, saveCO2ChooseTimeFooterButton,
          saveCO2ChooseTimeFooterText, saveCO2ChooseTimeFooterTitle, saveCO2ChooseTimeSubtitle,
          saveCO2ChooseTimeTitle, saveCO2EmptyViewButton, saveCO2EmptyViewImage,
          saveCO2EmptyViewTitle, toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the missing view, for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
