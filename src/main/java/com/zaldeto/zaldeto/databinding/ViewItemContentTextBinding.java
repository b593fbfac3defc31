/*
 * Binds the view_item_content_text layout under a ConstraintLayout root: four Guideline views
 * (contentTextGuidelineEnd, contentTextGuidelineStart, guideline10 and guideline11) and the
 * TextViews contentTextTitle and htmlRender, all found by id. Both inflate overloads delegate to
 * bind. bind builds the instance only when all six lookups succeed and otherwise throws a
 * NullPointerException naming the first id not found.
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

public final class ViewItemContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline contentTextGuidelineEnd;

  @NonNull
  public final Guideline contentTextGuidelineStart;

  @NonNull
  public final TextView contentTextTitle;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final TextView htmlRender;

  /**
   * Private; its six child arguments come only from bind, after the null checks.
   */
  private ViewItemContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline contentTextGuidelineEnd, @NonNull Guideline contentTextGuidelineStart,
      @NonNull TextView contentTextTitle, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull TextView htmlRender) {
    this.rootView = rootView;
    this.contentTextGuidelineEnd = contentTextGuidelineEnd;
    this.contentTextGuidelineStart = contentTextGuidelineStart;
    this.contentTextTitle = contentTextTitle;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.htmlRender = htmlRender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then carries no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams derived from parent, yet
    // still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_item_content_text, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order; on a break, id holds the first absent view. For example, with
    // guideline10 and htmlRender both missing, only guideline10 is reported.
    missingId: {
      id = R.id.contentTextGuidelineEnd;
      Guideline contentTextGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentTextGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contentTextGuidelineStart;
      Guideline contentTextGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contentTextGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contentTextTitle;
      TextView contentTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTextTitle == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.htmlRender;
      TextView htmlRender = ViewBindings.findChildViewById(rootView, id);
      if (htmlRender == null) {
        break missingId;
      }

      // The root is cast only here, after all six checks, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewItemContentTextBinding((ConstraintLayout) rootView, contentTextGuidelineEnd,
          contentTextGuidelineStart, contentTextTitle, guideline10, guideline11, htmlRender);
    }
    // Converts the id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
