/*
 * Holds direct references to the app bar, toolbar, scroll container and WebView of
 * R.layout.view_paymentservice_webview. Both inflate overloads funnel into bind, which looks up
 * the four child ids in order and throws naming the first one that is absent. The root, cast to
 * CoordinatorLayout, fills both rootView and coordinatorLayout.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewPaymentserviceWebviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WebView paymentServiceWebView;

  @NonNull
  public final ToolBar toolbar;

  private ViewPaymentserviceWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull WebView paymentServiceWebView,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.paymentServiceWebView = paymentServiceWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentserviceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentserviceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and never attaches here; the manual addView
    // below keeps root, not parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.view_paymentservice_webview, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentserviceWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can report which view was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.paymentServiceWebView;
      // The WebView must be a descendant of the root, because findChildViewById does not match the
      // root itself.
      WebView paymentServiceWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentServiceWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once appbar, nestedScrollView, paymentServiceWebView and toolbar have all
      // been found.
      return new ViewPaymentserviceWebviewBinding((CoordinatorLayout) rootView, appbar,
          coordinatorLayout, nestedScrollView, paymentServiceWebView, toolbar);
    }
    // Built from the id left by the failed lookup; for example, a missing WebView reports the
    // resource name of R.id.paymentServiceWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
