/*
 * Gives typed access to the view_custom_error_dialog_container layout, whose ConstraintLayout root
 * holds a RecyclerView. The inflate methods create the layout and pass its root to bind, which
 * checks that the RecyclerView is present and then builds the binding.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomErrorDialogContainerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorDialogContainer;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView errorDialogView;

  private ViewCustomErrorDialogContainerBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout errorDialogContainer,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView errorDialogView) {
    this.rootView = rootView;
    this.errorDialogContainer = errorDialogContainer;
    this.errorDialogView = errorDialogView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params suited to parent without attaching it; addView then attaches it
    // only on request, so attachToParent true needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.view_custom_error_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-ID check.
      androidx.constraintlayout.widget.ConstraintLayout errorDialogContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      // This is the only lookup, so if bind throws, id always holds R.id.errorDialogView.
      id = R.id.errorDialogView;
      androidx.recyclerview.widget.RecyclerView errorDialogView = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogView == null) {
        break missingId;
      }

      return new ViewCustomErrorDialogContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          errorDialogContainer, errorDialogView);
    }
    // Turns the ID into its full resource name, so the exception names the view instead of giving
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
