/*
 * Gives typed access to the views of the view_custom_error_dialog layout: a Button, a TextView for
 * the message, and the ConstraintLayout root. Both inflate methods create the layout and hand its
 * root to bind, which looks up each child by ID and either builds the binding or throws naming the
 * first missing view.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomErrorDialogBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button action;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind assigns the root to both.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorDialogAction;

  @androidx.annotation.NonNull
  public final android.widget.TextView errorMessage;

  private ViewCustomErrorDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.Button action,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout errorDialogAction,
      @androidx.annotation.NonNull android.widget.TextView errorMessage) {
    this.rootView = rootView;
    this.action = action;
    this.errorDialogAction = errorDialogAction;
    this.errorMessage = errorMessage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false stops it from
    // attaching, so the new root is returned rather than parent; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    android.view.View root = inflater.inflate(R.layout.view_custom_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomErrorDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    // Lookups run in a fixed order and set id before each one, so the first lookup that returns
    // null leaves id naming that view; with action and errorMessage both missing, the message
    // names only action.
    missingId: {
      id = R.id.action;
      android.widget.Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // The root itself serves as errorDialogAction, and this cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      androidx.constraintlayout.widget.ConstraintLayout errorDialogAction = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.errorMessage;
      android.widget.TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      return new ViewCustomErrorDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, action,
          errorDialogAction, errorMessage);
    }
    // Converts the numeric ID held in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
