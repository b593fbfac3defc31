/*
 * Binds the view_item_content_header layout: a ConstraintLayout root holding two TextViews and two
 * Guideline views, each found by id. No child reference stands for the root itself, and the root
 * is cast only when the instance is built. Both inflate overloads delegate to bind, which fails
 * with a NullPointerException naming the first missing id.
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

public final class ViewItemContentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentHeaderDescription;

  @NonNull
  public final Guideline contentHeaderGuidelineEnd;

  @NonNull
  public final Guideline contentHeaderGuidelineStart;

  @NonNull
  public final TextView contentHeaderTitle;

  /**
   * Private; receives only references that bind has already checked for null.
   */
  private ViewItemContentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentHeaderDescription, @NonNull Guideline contentHeaderGuidelineEnd,
      @NonNull Guideline contentHeaderGuidelineStart,
      @NonNull TextView contentHeaderTitle) {
    this.rootView = rootView;
    this.contentHeaderDescription = contentHeaderDescription;
    this.contentHeaderGuidelineEnd = contentHeaderGuidelineEnd;
    this.contentHeaderGuidelineStart = contentHeaderGuidelineStart;
    this.contentHeaderTitle = contentHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from that parent
    // while keeping the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_item_content_header, parent, false);
    // True with a null parent fails at addView, since parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Checks run description, end guideline, start guideline, title; id holds the current one, so
    // a break reports the first that is missing.
    missingId: {
      id = R.id.contentHeaderDescription;
      TextView contentHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderDescription == null) {
        break missingId;
      }

      id = R.id.contentHeaderGuidelineEnd;
      Guideline contentHeaderGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contentHeaderGuidelineStart;
      Guideline contentHeaderGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contentHeaderTitle;
      TextView contentHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException instead of the missing-view error.
      return new ViewItemContentHeaderBinding((ConstraintLayout) rootView,
          contentHeaderDescription, contentHeaderGuidelineEnd, contentHeaderGuidelineStart,
          contentHeaderTitle);
    }
    // The resource name, not the raw integer, goes into the message, which lets a reader identify
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
