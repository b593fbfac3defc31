/*
 * Binds view_base_bottomsheet, whose CoordinatorLayout root holds a ConstraintLayout sheet, a
 * FrameLayout background and a NestedScrollView container. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds the three children by id, or throws a
 * NullPointerException that names the first one absent. The root is stored twice, as the private
 * rootView returned by getRoot and as the public coordinatorLayout field, and both hold the same
 * object.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * A view binder for the view_base_bottomsheet.xml layout.
 */
public final class ViewBaseBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FrameLayout bottomSheetBackground;

  @NonNull
  public final NestedScrollView bottomSheetContainer;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  private ViewBaseBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull FrameLayout bottomSheetBackground,
      @NonNull NestedScrollView bottomSheetContainer,
      @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetBackground = bottomSheetBackground;
    this.bottomSheetContainer = bottomSheetContainer;
    this.coordinatorLayout = coordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attachment follows the caller's flag on
    // the next line, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_base_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in return on success. Any break skips to the lines after the block
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetBackground;
      FrameLayout bottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackground == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      NestedScrollView bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. A
      // root of another type throws ClassCastException here, after the three lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new ViewBaseBottomsheetBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetBackground, bottomSheetContainer, coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
