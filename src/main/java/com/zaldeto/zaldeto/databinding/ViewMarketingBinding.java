/*
 * Binds the view_marketing layout, exposing six children of its ConstraintLayout root: two
 * Buttons, a WebViewText, a RecyclerView, a TextView and a BottomSheetTopSection. The inflate
 * overloads create the hierarchy and delegate to bind. bind resolves the children one by one in
 * field order and constructs the binding only after all six are found; otherwise it throws a
 * NullPointerException naming the first missing id. The RecyclerView is handed over as found, with
 * no adapter or layout manager set here.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewMarketingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button askMeLaterButton;

  @NonNull
  public final WebViewText bodyWebView;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final BottomSheetTopSection topSection;

  private ViewMarketingBinding(@NonNull ConstraintLayout rootView, @NonNull Button askMeLaterButton,
      @NonNull WebViewText bodyWebView, @NonNull RecyclerView notificationsList,
      @NonNull Button saveButton, @NonNull TextView title,
      @NonNull BottomSheetTopSection topSection) {
    this.rootView = rootView;
    this.askMeLaterButton = askMeLaterButton;
    this.bodyWebView = bodyWebView;
    this.notificationsList = notificationsList;
    this.saveButton = saveButton;
    this.title = title;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching below keeps the marketing root as what bind receives; a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.askMeLaterButton;
      Button askMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (askMeLaterButton == null) {
        break missingId;
      }

      id = R.id.bodyWebView;
      WebViewText bodyWebView = ViewBindings.findChildViewById(rootView, id);
      if (bodyWebView == null) {
        break missingId;
      }

      id = R.id.notificationsList;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // findChildViewById walks the root's children in order and returns the first match, so if
      // more than one descendant carries R.id.title, the earliest one found is bound.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The root is cast only now, after all six lookups; a root of a different type throws
      // ClassCastException.
      return new ViewMarketingBinding((ConstraintLayout) rootView, askMeLaterButton, bodyWebView,
          notificationsList, saveButton, title, topSection);
    }
    // For example, a missing saveButton gives a message ending in id/saveButton, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
