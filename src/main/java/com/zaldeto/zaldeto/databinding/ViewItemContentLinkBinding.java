/*
 * Binds the view_item_content_link layout: an arrow ImageView, two Guideline views and a text
 * TextView found by id, plus the ConstraintLayout root, which also fills contentLinkContainer.
 * Both inflate overloads end in bind. bind checks each lookup in order and constructs the instance
 * only once all four succeed; otherwise it throws a NullPointerException with the missing view's
 * resource name.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemContentLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentLinkArrow;

  /**
   * Refers to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLinkContainer;

  @NonNull
  public final Guideline contentLinkGuidelineEnd;

  @NonNull
  public final Guideline contentLinkGuidelineStart;

  @NonNull
  public final TextView contentLinkText;

  /**
   * Private; bind is the only caller and has verified every lookup first.
   */
  private ViewItemContentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentLinkArrow, @NonNull ConstraintLayout contentLinkContainer,
      @NonNull Guideline contentLinkGuidelineEnd,
      @NonNull Guideline contentLinkGuidelineStart, @NonNull TextView contentLinkText) {
    this.rootView = rootView;
    this.contentLinkArrow = contentLinkArrow;
    this.contentLinkContainer = contentLinkContainer;
    this.contentLinkGuidelineEnd = contentLinkGuidelineEnd;
    this.contentLinkGuidelineStart = contentLinkGuidelineStart;
    this.contentLinkText = contentLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachment is a separate addView, so bind is passed the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.view_item_content_link, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Order is arrow, end guideline, start guideline, text; the first absent one is the id
    // reported, and later ones are not checked.
    missingId: {
      id = R.id.contentLinkArrow;
      ImageView contentLinkArrow = ViewBindings.findChildViewById(rootView, id);
      if (contentLinkArrow == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, throwing ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout contentLinkContainer = (ConstraintLayout) rootView;

      id = R.id.contentLinkGuidelineEnd;
      Guideline contentLinkGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contentLinkGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contentLinkGuidelineStart;
      Guideline contentLinkGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contentLinkGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contentLinkText;
      TextView contentLinkText = ViewBindings.findChildViewById(rootView, id);
      if (contentLinkText == null) {
        break missingId;
      }

      return new ViewItemContentLinkBinding((ConstraintLayout) rootView, contentLinkArrow,
          contentLinkContainer, contentLinkGuidelineEnd, contentLinkGuidelineStart,
          contentLinkText);
    }
    // Runs only after a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
