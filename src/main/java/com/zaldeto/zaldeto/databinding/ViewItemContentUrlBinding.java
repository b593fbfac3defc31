/*
 * Binds the view_item_content_url layout under a ConstraintLayout root: two Guideline views, a
 * title TextView and an AdvancedWebView from the im.delight webview library, all found by id. Both
 * inflate overloads pass the inflated root to bind. bind checks the four lookups in order and
 * constructs the instance only when none is missing; otherwise it throws a NullPointerException
 * with the missing resource name.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

import im.delight.android.webview.AdvancedWebView;

public final class ViewItemContentUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentUrlGuidelineEnd;

  @NonNull
  public final Guideline contentUrlGuidelineStart;

  @NonNull
  public final TextView contentUrlTitle;

  @NonNull
  public final AdvancedWebView contentUrlWebview;

  private ViewItemContentUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentUrlGuidelineEnd, @NonNull Guideline contentUrlGuidelineStart,
      @NonNull TextView contentUrlTitle, @NonNull AdvancedWebView contentUrlWebview) {
    this.rootView = rootView;
    this.contentUrlGuidelineEnd = contentUrlGuidelineEnd;
    this.contentUrlGuidelineStart = contentUrlGuidelineStart;
    this.contentUrlTitle = contentUrlTitle;
    this.contentUrlWebview = contentUrlWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for LayoutParams; attaching is left to the addView below, so
    // bind receives the root.
    View root = inflater.inflate(R.layout.view_item_content_url, parent, false);
    // Needs a non-null parent when true, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentUrlBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Order is end guideline, start guideline, title, webview; a break leaves id at the first one
    // that failed.
    missingId: {
      id = R.id.contentUrlGuidelineEnd;
      Guideline contentUrlGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentUrlGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contentUrlGuidelineStart;
      Guideline contentUrlGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contentUrlGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contentUrlTitle;
      TextView contentUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentUrlTitle == null) {
        break missingId;
      }

      id = R.id.contentUrlWebview;
      AdvancedWebView contentUrlWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentUrlWebview == null) {
        break missingId;
      }

      // The root is cast only now, after all four views were found, so a wrong root type surfaces
      // as ClassCastException here.
      return new ViewItemContentUrlBinding((ConstraintLayout) rootView, contentUrlGuidelineEnd,
          contentUrlGuidelineStart, contentUrlTitle, contentUrlWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
