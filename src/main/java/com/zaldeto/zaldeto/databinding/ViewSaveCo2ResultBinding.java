/*
 * Holds typed references to the views of the view_save_co2_result layout, whose top view is a
 * CoordinatorLayout. The inflate overloads inflate that layout and forward its top view to bind.
 * bind resolves fifteen child views by id in a fixed sequence, and also takes the top view itself
 * as coordinatorLayout. It then passes everything to the private constructor. If any lookup yields
 * null, bind throws a NullPointerException naming the first absent id, so a binding never exists
 * with a missing view.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind creates instances, because the constructor is private; each field therefore refers to
 * a view that bind found.
 */
public final class ViewSaveCo2ResultBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; coordinatorLayout refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Filled by casting the top view in bind, not by an id lookup, so it is the same object as
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A LottieAnimationView from the Lottie library, so playback is controlled through that class's
   * API.
   */
  @NonNull
  public final LottieAnimationView saveCO2ResultAnimation;

  @NonNull
  public final View saveCO2ResultBannerBackground;

  /**
   * Typed as plain View, so only View members are available here without a cast.
   */
  @NonNull
  public final View saveCO2ResultBannerBottomMargin;

  @NonNull
  public final TextView saveCO2ResultBannerText;

  @NonNull
  public final TextView saveCO2ResultBannerTitle;

  /**
   * Typed as plain View; the text and icon views with matching names are bound as separate fields.
   */
  @NonNull
  public final View saveCO2ResultCloseButton;

  @NonNull
  public final TextView saveCO2ResultCloseButtonText;

  @NonNull
  public final ImageView saveCO2ResultCloseIcon;

  /**
   * Typed as plain View as well, and its text view is bound separately as
   * saveCO2ResultScheduleButtonText.
   */
  @NonNull
  public final View saveCO2ResultScheduleButton;

  @NonNull
  public final TextView saveCO2ResultScheduleButtonText;

  @NonNull
  public final WebViewText saveCO2ResultText;

  @NonNull
  public final TextView saveCO2ResultTitle;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Stores references that bind has already checked for null; it performs no lookup itself.
   */
  private ViewSaveCo2ResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LottieAnimationView saveCO2ResultAnimation,
      @NonNull View saveCO2ResultBannerBackground,
      @NonNull View saveCO2ResultBannerBottomMargin, @NonNull TextView saveCO2ResultBannerText,
      @NonNull TextView saveCO2ResultBannerTitle, @NonNull View saveCO2ResultCloseButton,
      @NonNull TextView saveCO2ResultCloseButtonText, @NonNull ImageView saveCO2ResultCloseIcon,
      @NonNull View saveCO2ResultScheduleButton,
      @NonNull TextView saveCO2ResultScheduleButtonText, @NonNull WebViewText saveCO2ResultText,
      @NonNull TextView saveCO2ResultTitle, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.saveCO2ResultAnimation = saveCO2ResultAnimation;
    this.saveCO2ResultBannerBackground = saveCO2ResultBannerBackground;
    this.saveCO2ResultBannerBottomMargin = saveCO2ResultBannerBottomMargin;
    this.saveCO2ResultBannerText = saveCO2ResultBannerText;
    this.saveCO2ResultBannerTitle = saveCO2ResultBannerTitle;
    this.saveCO2ResultCloseButton = saveCO2ResultCloseButton;
    this.saveCO2ResultCloseButtonText = saveCO2ResultCloseButtonText;
    this.saveCO2ResultCloseIcon = saveCO2ResultCloseIcon;
    this.saveCO2ResultScheduleButton = saveCO2ResultScheduleButton;
    this.saveCO2ResultScheduleButtonText = saveCO2ResultScheduleButtonText;
    this.saveCO2ResultText = saveCO2ResultText;
    this.saveCO2ResultTitle = saveCO2ResultTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaveCo2ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the top view has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaveCo2ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's own top view as the return value; passing true would return parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_save_co2_result, parent, false);
    // attachToParent requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveCo2ResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so the value left at a break is exactly the id that
    // was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If the top view is not a CoordinatorLayout, this cast throws ClassCastException, and it
      // runs only after appbar has been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultAnimation;
      LottieAnimationView saveCO2ResultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultAnimation == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultBannerBackground;
      View saveCO2ResultBannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultBannerBackground == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultBannerBottomMargin;
      View saveCO2ResultBannerBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultBannerBottomMargin == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultBannerText;
      TextView saveCO2ResultBannerText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultBannerText == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultBannerTitle;
      TextView saveCO2ResultBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultBannerTitle == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultCloseButton;
      View saveCO2ResultCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultCloseButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultCloseButtonText;
      TextView saveCO2ResultCloseButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultCloseButtonText == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultCloseIcon;
      ImageView saveCO2ResultCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultCloseIcon == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultScheduleButton;
      View saveCO2ResultScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultScheduleButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultScheduleButtonText;
      TextView saveCO2ResultScheduleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultScheduleButtonText == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultText;
      WebViewText saveCO2ResultText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultText == null) {
        break missingId;
      }

      id = R.id.saveCO2ResultTitle;
      TextView saveCO2ResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ResultTitle == null) {
        break missingId;
      }

      // Final lookup; if only toolbar is absent, fourteen lookups pass and the error names
      // R.id.toolbar.
      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast of rootView here gives the
      // same object as coordinatorLayout.
      return new ViewSaveCo2ResultBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          nestedScrollView, saveCO2ResultAnimation, saveCO2ResultBannerBackground,
          saveCO2ResultBannerBottomMargin, saveCO2ResultBannerText, saveCO2ResultBannerTitle,
          saveCO2ResultCloseButton, saveCO2ResultCloseButtonText, saveCO2ResultCloseIcon,
          saveCO2ResultScheduleButton, saveCO2ResultScheduleButtonText, saveCO2ResultText,
          saveCO2ResultTitle, toolbar);
    }
    // Converts the failing id into its full package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of returning null, which keeps bind's @NonNull result valid.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
