/*
 * Gives typed access to the view_custom_error_view layout: a ConstraintLayout root holding a
 * RecyclerView. The inflate methods build the layout and pass it to bind, which requires the
 * RecyclerView and throws if it is absent.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomErrorViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Found by ID beneath the root when bind runs; the binding can never be built without it.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView errorContainer;

  private ViewCustomErrorViewBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView errorContainer) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and has no container-made layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false builds matching layout params without attaching; addView then
    // attaches on request, which needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.view_custom_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    missingId: {
      // This is the single lookup, so when bind throws, the reported ID is always errorContainer.
      id = R.id.errorContainer;
      androidx.recyclerview.widget.RecyclerView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new ViewCustomErrorViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          errorContainer);
    }
    // Converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
