/*
 * Holds typed references to the arrow image, the text container and the title of the underline
 * arrow button layout, whose root is a ConstraintLayout. Both inflate overloads end in bind. bind
 * looks each view up by id in a fixed order and only builds the holder once all three are found.
 * The first lookup that fails stops the search and raises an exception naming that view's
 * resource.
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

public final class ViewCustomUnderlineArrowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView underlineArrowButtonArrow;

  @NonNull
  public final LinearLayout underlineArrowButtonTexts;

  @NonNull
  public final TextView underlineArrowButtonTitle;

  private ViewCustomUnderlineArrowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView underlineArrowButtonArrow, @NonNull LinearLayout underlineArrowButtonTexts,
      @NonNull TextView underlineArrowButtonTitle) {
    this.rootView = rootView;
    this.underlineArrowButtonArrow = underlineArrowButtonArrow;
    this.underlineArrowButtonTexts = underlineArrowButtonTexts;
    this.underlineArrowButtonTitle = underlineArrowButtonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomUnderlineArrowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomUnderlineArrowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the flag below. When attachToParent is true, parent must not be
    // null, or addView cannot be called.
    View root = inflater.inflate(R.layout.view_custom_underline_arrow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomUnderlineArrowButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.underlineArrowButtonArrow;
      ImageView underlineArrowButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (underlineArrowButtonArrow == null) {
        break missingId;
      }

      id = R.id.underlineArrowButtonTexts;
      LinearLayout underlineArrowButtonTexts = ViewBindings.findChildViewById(rootView, id);
      if (underlineArrowButtonTexts == null) {
        break missingId;
      }

      id = R.id.underlineArrowButtonTitle;
      TextView underlineArrowButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (underlineArrowButtonTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it is reached only after
      // every child lookup has succeeded.
      return new ViewCustomUnderlineArrowButtonBinding((ConstraintLayout) rootView,
          underlineArrowButtonArrow, underlineArrowButtonTexts, underlineArrowButtonTitle);
    }
    // id holds the resource of the lookup that failed. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
