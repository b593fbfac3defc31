/*
 * Binds the border-arrow button layout, a ConstraintLayout root holding an ImageView, a
 * LinearLayout, and the borderArrowTitle and borderArrowHint text views. Both inflate paths end in
 * bind, which checks each child in order and returns a binding only when all four exist. Otherwise
 * it throws a NullPointerException carrying the first missing ID's resource name.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomBorderArrowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView borderArrowButtonArrow;

  @NonNull
  public final TextView borderArrowHint;

  /**
   * Bound as a LinearLayout, which has no setText, so any text set through this binding goes
   * through the two TextView fields.
   */
  @NonNull
  public final LinearLayout borderArrowText;

  @NonNull
  public final TextView borderArrowTitle;

  private ViewCustomBorderArrowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView borderArrowButtonArrow, @NonNull TextView borderArrowHint,
      @NonNull LinearLayout borderArrowText, @NonNull TextView borderArrowTitle) {
    this.rootView = rootView;
    this.borderArrowButtonArrow = borderArrowButtonArrow;
    this.borderArrowHint = borderArrowHint;
    this.borderArrowText = borderArrowText;
    this.borderArrowTitle = borderArrowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() and supplies its layout parameters.
   */
  @NonNull
  public static ViewCustomBorderArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout parameters during inflation; attachToParent true calls
   * parent.addView, so it needs a non-null parent.
   */
  @NonNull
  public static ViewCustomBorderArrowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_border_arrow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBorderArrowButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still at that child; for example, if
    // borderArrowButtonArrow and borderArrowHint are found but borderArrowText is not, the message
    // names borderArrowText's resource.
    missingId: {
      id = R.id.borderArrowButtonArrow;
      ImageView borderArrowButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (borderArrowButtonArrow == null) {
        break missingId;
      }

      id = R.id.borderArrowHint;
      TextView borderArrowHint = ViewBindings.findChildViewById(rootView, id);
      if (borderArrowHint == null) {
        break missingId;
      }

      id = R.id.borderArrowText;
      LinearLayout borderArrowText = ViewBindings.findChildViewById(rootView, id);
      if (borderArrowText == null) {
        break missingId;
      }

      id = R.id.borderArrowTitle;
      TextView borderArrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (borderArrowTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last and throws ClassCastException for a root of another
      // type.
      return new ViewCustomBorderArrowButtonBinding((ConstraintLayout) rootView,
          borderArrowButtonArrow, borderArrowHint, borderArrowText, borderArrowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
