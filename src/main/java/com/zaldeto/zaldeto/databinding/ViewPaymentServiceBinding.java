/*
 * Holds direct references to the child views of R.layout.view_payment_service, so callers can
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required child by id in a fixed order. It builds the instance only
 * when all of them are found; otherwise it throws, naming the first id that was absent. The root
 * must be a CoordinatorLayout, and that same object is exposed both through getRoot and through
 * the coordinatorLayout field.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedInput;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewPaymentServiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores the same CoordinatorLayout object here and in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OrstedInput accountNumber;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WebViewText bodyTextView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OrstedInput registrationNumber;

  @NonNull
  public final OrstedInput socialSecurityNumber;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before this runs.
   */
  private ViewPaymentServiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OrstedInput accountNumber, @NonNull AppBarLayout appbar,
      @NonNull WebViewText bodyTextView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView headerTextView, @NonNull NestedScrollView nestedScrollView,
      @NonNull OrstedInput registrationNumber, @NonNull OrstedInput socialSecurityNumber,
      @NonNull TextView subHeader, @NonNull Button subscribe, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.appbar = appbar;
    this.bodyTextView = bodyTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.headerTextView = headerTextView;
    this.nestedScrollView = nestedScrollView;
    this.registrationNumber = registrationNumber;
    this.socialSecurityNumber = socialSecurityNumber;
    this.subHeader = subHeader;
    this.subscribe = subscribe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes produce no LayoutParams until
    // the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets LayoutParams from it, and attach is always false;
    // attaching on the next lines keeps bind receiving the layout root, because inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.view_payment_service, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentServiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id left on that value, so the
    // error path names the first missing view.
    int id;
    missingId: {
      id = R.id.accountNumber;
      // findChildViewById searches only the descendants of rootView and never matches rootView
      // itself.
      OrstedInput accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      WebViewText bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as coordinatorLayout, so id is not updated, and a
      // root of another type fails this cast with ClassCastException rather than the missing-view
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.registrationNumber;
      OrstedInput registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.socialSecurityNumber;
      OrstedInput socialSecurityNumber = ViewBindings.findChildViewById(rootView, id);
      if (socialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed.
      return new ViewPaymentServiceBinding((CoordinatorLayout) rootView, accountNumber, appbar,
          bodyTextView, coordinatorLayout, headerTextView, nestedScrollView, registrationNumber,
          socialSecurityNumber, subHeader, subscribe, toolbar);
    }
    // Turns the numeric id into its package:type/entry resource name; for example, a missing
    // toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; it means the layout file and this holder
    // disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
