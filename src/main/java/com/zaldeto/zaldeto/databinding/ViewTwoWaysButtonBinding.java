/*
 * Holds typed references to the three buttons of the view_two_ways_button layout, whose top view
 * is a ConstraintLayout. inflate inflates the layout and calls bind. bind finds leftButton,
 * rightButton and selectedButton by id, and also exposes the top view itself as root. A missing
 * button raises a NullPointerException naming its id.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewTwoWaysButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  /**
   * The same object as rootView and getRoot, because bind sets it by casting the top view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button selectedButton;

  private ViewTwoWaysButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull ConstraintLayout root, @NonNull Button selectedButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.root = root;
    this.selectedButton = selectedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoWaysButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoWaysButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout's top view that bind needs; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_two_ways_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoWaysButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the button that was not found.
    missingId: {
      id = R.id.leftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the top view is not a ConstraintLayout; this
      // check runs after both side buttons have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectedButton;
      Button selectedButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedButton == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; rootView and root receive the same object.
      return new ViewTwoWaysButtonBinding((ConstraintLayout) rootView, leftButton, rightButton,
          root, selectedButton);
    }
    // The message carries the full package:id/entry name, for example one ending in
    // id/selectedButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
