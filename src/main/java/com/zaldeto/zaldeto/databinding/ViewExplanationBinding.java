/*
 * Wraps the explanation layout, a ConstraintLayout holding a top section, a title and a body view,
 * in a typed holder. Callers inflate it with or without a parent. Both paths hand the inflated
 * root to bind, which resolves the body, title and top section by id in that order. Only after all
 * three resolve does bind cast the root and build the holder; otherwise it throws.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewText explanationBody;

  @NonNull
  public final TextView explanationTitle;

  @NonNull
  public final BottomSheetTopSection topSection;

  private ViewExplanationBinding(@NonNull ConstraintLayout rootView, @NonNull WebViewText explanationBody, @NonNull TextView explanationTitle, @NonNull BottomSheetTopSection topSection) {
    this.rootView = rootView;
    this.explanationBody = explanationBody;
    this.explanationTitle = explanationTitle;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment follows attachToParent, which must not be
    // true with a null parent.
    View root = inflater.inflate(R.layout.view_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExplanationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.explanationBody;
      WebViewText explanationBody = ViewBindings.findChildViewById(rootView, id);
      if (explanationBody == null) {
        break missingId;
      }

      id = R.id.explanationTitle;
      TextView explanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (explanationTitle == null) {
        break missingId;
      }

      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold.
      return new ViewExplanationBinding((ConstraintLayout) rootView, explanationBody, explanationTitle, topSection);
    }
    // For example, if the body and title resolve but the top section does not, id still equals
    // R.id.topSection. The message then carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
