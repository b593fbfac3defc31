/*
 * Binds the push settings layout to typed fields on a ConstraintLayout root: an address picker, a
 * WebViewText body, a RecyclerView of notifications, a title text view and a toolbar. Calling
 * either inflate method leads to bind, which can also be called on a view inflated elsewhere. bind
 * finds the five children one by one and builds the object only when none is missing, so each
 * public field is non-null.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewPushSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrstedAddressPicker addressPicker;

  @NonNull
  public final WebViewText bodyWebView;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolBar toolbar;

  private ViewPushSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrstedAddressPicker addressPicker, @NonNull WebViewText bodyWebView,
      @NonNull RecyclerView notificationsList, @NonNull TextView title, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.bodyWebView = bodyWebView;
    this.notificationsList = notificationsList;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached and root-level layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches, so bind always
    // sees this layout's root. A true attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.view_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated ahead of each. The first null result breaks
    // out of the block, so with both bodyWebView and title missing, only bodyWebView is named.
    missingId: {
      id = R.id.addressPicker;
      OrstedAddressPicker addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.bodyWebView;
      // The found view's type comes from this variable, so a child with this ID that is not a
      // WebViewText causes a ClassCastException rather than the missing-view error.
      WebViewText bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed, and the root must be a
      // ConstraintLayout for the cast.
      return new ViewPushSettingsBinding((ConstraintLayout) rootView, addressPicker, bodyWebView,
          notificationsList, title, toolbar);
    }
    // id at this point is the ID of the first missing child. getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
