/*
 * Gives typed, non-null access to the two buttons of the view_intro_dialog layout, whose root must
 * be a ConstraintLayout. Both inflate overloads inflate the layout and hand the result to bind,
 * and a view inflated elsewhere can go to bind directly. bind finds every child before it
 * constructs anything, so an instance never exists with a button missing.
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

public final class ViewIntroDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button introDialogContinue;

  @NonNull
  public final Button introDialogGetWatt;

  private ViewIntroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button introDialogContinue, @NonNull Button introDialogGetWatt) {
    this.rootView = rootView;
    this.introDialogContinue = introDialogContinue;
    this.introDialogGetWatt = introDialogGetWatt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, reaches bind;
    // attaching is done by hand below, and with attachToParent true a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.view_intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each child before it is looked up, so a break leaves id naming the first child
    // that was not found.
    missingId: {
      id = R.id.introDialogContinue;
      Button introDialogContinue = ViewBindings.findChildViewById(rootView, id);
      if (introDialogContinue == null) {
        break missingId;
      }

      id = R.id.introDialogGetWatt;
      Button introDialogGetWatt = ViewBindings.findChildViewById(rootView, id);
      if (introDialogGetWatt == null) {
        break missingId;
      }

      return new ViewIntroDialogBinding((ConstraintLayout) rootView, introDialogContinue,
          introDialogGetWatt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
