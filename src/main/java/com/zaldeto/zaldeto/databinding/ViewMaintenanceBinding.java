/*
 * Binds the view_maintenance layout, rooted in a ScrollView, to typed fields for a logo image, a
 * title and an AdvancedWebView. An inflate overload builds the tree and passes it to bind. bind
 * checks the three ids in order and throws a NullPointerException naming the first absent one.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ViewMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView maintenanceLogo;

  @NonNull
  public final TextView maintenanceTitle;

  /**
   * Typed as AdvancedWebView, so the layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final AdvancedWebView maintenanceWebview;

  private ViewMaintenanceBinding(@NonNull ScrollView rootView, @NonNull ImageView maintenanceLogo,
      @NonNull TextView maintenanceTitle, @NonNull AdvancedWebView maintenanceWebview) {
    this.rootView = rootView;
    this.maintenanceLogo = maintenanceLogo;
    this.maintenanceTitle = maintenanceTitle;
    this.maintenanceWebview = maintenanceWebview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; attaching is done below on
    // request, which fails at addView for a null parent.
    View root = inflater.inflate(R.layout.view_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the exception names the missing view: with the
    // logo present and maintenanceTitle absent, the web view is never looked up and the message
    // names maintenanceTitle.
    missingId: {
      id = R.id.maintenanceLogo;
      ImageView maintenanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceLogo == null) {
        break missingId;
      }

      id = R.id.maintenanceTitle;
      TextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.maintenanceWebview;
      AdvancedWebView maintenanceWebview = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceWebview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ViewMaintenanceBinding((ScrollView) rootView, maintenanceLogo, maintenanceTitle,
          maintenanceWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
