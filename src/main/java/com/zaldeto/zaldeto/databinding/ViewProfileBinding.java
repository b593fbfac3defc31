/*
 * Binds the view_profile layout, whose root is a CoordinatorLayout, to typed public fields for its
 * toolbar, app bar, scrolling content, texts, guidelines and buttons. Callers either inflate,
 * which creates the view tree and then binds it, or call bind on an existing tree. bind checks 15
 * ids in a fixed order and throws with the name of the first one that is absent. The root doubles
 * as the coordinatorLayout field, so it is cast instead of looked up.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.IconLabelButton;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, exposed publicly under this name while rootView stays private.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * header and profileBody share the WebViewText type, so only their ids decide which view each
   * field receives.
   */
  @NonNull
  public final WebViewText header;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final IconLabelButton profileAbout;

  @NonNull
  public final WebViewText profileBody;

  @NonNull
  public final LinearLayout profileButtonContainer;

  @NonNull
  public final IconLabelButton profileContractsButton;

  @NonNull
  public final TextView profileCustomerName;

  @NonNull
  public final IconLabelButton profileInfoButton;

  /**
   * Guidelines are required like any other child, so removing one from the layout makes bind throw
   * even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline profileInfoGuidelineEnd;

  @NonNull
  public final Guideline profileInfoGuidelineStart;

  /**
   * The only plain platform Button among the buttons; the other five are IconLabelButton.
   */
  @NonNull
  public final Button profileLogoutButton;

  @NonNull
  public final IconLabelButton profileNotificationSettingsButton;

  @NonNull
  public final IconLabelButton profileSettingsButton;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Takes 17 references in field order and stores them without checking; bind, its only caller,
   * passes the root twice, once as rootView and once as coordinatorLayout.
   */
  private ViewProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull WebViewText header,
      @NonNull NestedScrollView nestedScrollView, @NonNull IconLabelButton profileAbout,
      @NonNull WebViewText profileBody, @NonNull LinearLayout profileButtonContainer,
      @NonNull IconLabelButton profileContractsButton, @NonNull TextView profileCustomerName,
      @NonNull IconLabelButton profileInfoButton, @NonNull Guideline profileInfoGuidelineEnd,
      @NonNull Guideline profileInfoGuidelineStart, @NonNull Button profileLogoutButton,
      @NonNull IconLabelButton profileNotificationSettingsButton,
      @NonNull IconLabelButton profileSettingsButton, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.nestedScrollView = nestedScrollView;
    this.profileAbout = profileAbout;
    this.profileBody = profileBody;
    this.profileButtonContainer = profileButtonContainer;
    this.profileContractsButton = profileContractsButton;
    this.profileCustomerName = profileCustomerName;
    this.profileInfoButton = profileInfoButton;
    this.profileInfoGuidelineEnd = profileInfoGuidelineEnd;
    this.profileInfoGuidelineStart = profileInfoGuidelineStart;
    this.profileLogoutButton = profileLogoutButton;
    this.profileNotificationSettingsButton = profileNotificationSettingsButton;
    this.profileSettingsButton = profileSettingsButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView call, and bind runs only after the root is added.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was not found.
    // For example, if appbar is absent the block exits on the first check with id equal to
    // R.id.appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The cast runs after appbar is found. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before header and the later ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      WebViewText header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.profileAbout;
      IconLabelButton profileAbout = ViewBindings.findChildViewById(rootView, id);
      if (profileAbout == null) {
        break missingId;
      }

      id = R.id.profileBody;
      WebViewText profileBody = ViewBindings.findChildViewById(rootView, id);
      if (profileBody == null) {
        break missingId;
      }

      id = R.id.profileButtonContainer;
      LinearLayout profileButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileButtonContainer == null) {
        break missingId;
      }

      id = R.id.profileContractsButton;
      IconLabelButton profileContractsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileContractsButton == null) {
        break missingId;
      }

      id = R.id.profileCustomerName;
      TextView profileCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (profileCustomerName == null) {
        break missingId;
      }

      id = R.id.profileInfoButton;
      IconLabelButton profileInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoButton == null) {
        break missingId;
      }

      id = R.id.profileInfoGuidelineEnd;
      Guideline profileInfoGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.profileInfoGuidelineStart;
      Guideline profileInfoGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoGuidelineStart == null) {
        break missingId;
      }

      id = R.id.profileLogoutButton;
      Button profileLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (profileLogoutButton == null) {
        break missingId;
      }

      id = R.id.profileNotificationSettingsButton;
      IconLabelButton profileNotificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileNotificationSettingsButton == null) {
        break missingId;
      }

      id = R.id.profileSettingsButton;
      IconLabelButton profileSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the first parameter, so both it and coordinatorLayout
      // refer to the same view.
      return new ViewProfileBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout, header,
          nestedScrollView, profileAbout, profileBody, profileButtonContainer, profileContractsButton,
          profileCustomerName, profileInfoButton, profileInfoGuidelineEnd, profileInfoGuidelineStart,
          profileLogoutButton, profileNotificationSettingsButton, profileSettingsButton, toolbar);
    }
    // Builds the message from the full resource name, for example ending in
    // :id/profileLogoutButton when that is the first absent view; any later missing ids go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
