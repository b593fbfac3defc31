/*
 * Binds the view_item_content_expandable layout: a ConstraintLayout root, reused as
 * contentExpandableContainer, plus an arrow ImageView, a title TextView and a CustomRecyclerView
 * found by id. The inflate overloads pass their result to bind, which checks the three lookups in
 * order and throws naming the first missing id. When all three are found, it passes every
 * reference to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CustomRecyclerView;

public final class ViewItemContentExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentExpandableArrow;

  /**
   * Same object as rootView; bind assigns the root to it instead of searching the children.
   */
  @NonNull
  public final ConstraintLayout contentExpandableContainer;

  @NonNull
  public final TextView contentExpandableTitle;

  @NonNull
  public final CustomRecyclerView expandableRecycler;

  private ViewItemContentExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentExpandableArrow,
      @NonNull ConstraintLayout contentExpandableContainer,
      @NonNull TextView contentExpandableTitle, @NonNull CustomRecyclerView expandableRecycler) {
    this.rootView = rootView;
    this.contentExpandableArrow = contentExpandableArrow;
    this.contentExpandableContainer = contentExpandableContainer;
    this.contentExpandableTitle = contentExpandableTitle;
    this.expandableRecycler = expandableRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContentExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContentExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for LayoutParams; attachToParent is applied afterwards so bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_item_content_expandable, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContentExpandableBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookup order is arrow, title, recycler; the value left in id on a break is the first of
    // these that is absent.
    missingId: {
      id = R.id.contentExpandableArrow;
      ImageView contentExpandableArrow = ViewBindings.findChildViewById(rootView, id);
      if (contentExpandableArrow == null) {
        break missingId;
      }

      // The root cast happens after the arrow check, so a missing arrow is reported before a wrong
      // root type could raise ClassCastException.
      ConstraintLayout contentExpandableContainer = (ConstraintLayout) rootView;

      id = R.id.contentExpandableTitle;
      TextView contentExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentExpandableTitle == null) {
        break missingId;
      }

      id = R.id.expandableRecycler;
      CustomRecyclerView expandableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expandableRecycler == null) {
        break missingId;
      }

      return new ViewItemContentExpandableBinding((ConstraintLayout) rootView,
          contentExpandableArrow, contentExpandableContainer, contentExpandableTitle,
          expandableRecycler);
    }
    // Only reached through a break; the NullPointerException carries the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
