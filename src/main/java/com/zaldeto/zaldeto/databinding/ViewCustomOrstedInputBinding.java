/*
 * Gives typed access to the view_custom_orsted_input layout. Its ConstraintLayout root, also
 * exposed as orstedInputEditTextRoot, holds an EditText, a WebViewText, an ImageView and seven
 * TextViews. The inflate methods create the layout and pass its root to bind. bind looks up nine
 * children by ID in a fixed order and casts the root. It throws a NullPointerException that names
 * the first missing view, or a ClassCastException if a view or the root has the wrong type.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomOrstedInputBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.EditText orstedInputEditText;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout orstedInputEditTextRoot;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputError;

  /**
   * Typed as the app's own WebViewText, so the view with this ID must be that class or a subclass
   * of it.
   */
  @androidx.annotation.NonNull
  public final com.zaldeto.zaldeto.customviews.WebViewText orstedInputErrorWebview;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputFakeHint;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputFakeHintAsterisk;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputHint;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputHintAsterisk;

  @androidx.annotation.NonNull
  public final android.widget.ImageView orstedInputIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView orstedInputShowPassword;

  private ViewCustomOrstedInputBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.EditText orstedInputEditText,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout orstedInputEditTextRoot,
      @androidx.annotation.NonNull android.widget.TextView orstedInputError,
      @androidx.annotation.NonNull com.zaldeto.zaldeto.customviews.WebViewText orstedInputErrorWebview,
      @androidx.annotation.NonNull android.widget.TextView orstedInputFakeHint,
      @androidx.annotation.NonNull android.widget.TextView orstedInputFakeHintAsterisk,
      @androidx.annotation.NonNull android.widget.TextView orstedInputHint,
      @androidx.annotation.NonNull android.widget.TextView orstedInputHintAsterisk,
      @androidx.annotation.NonNull android.widget.ImageView orstedInputIcon,
      @androidx.annotation.NonNull android.widget.TextView orstedInputShowPassword) {
    this.rootView = rootView;
    this.orstedInputEditText = orstedInputEditText;
    this.orstedInputEditTextRoot = orstedInputEditTextRoot;
    this.orstedInputError = orstedInputError;
    this.orstedInputErrorWebview = orstedInputErrorWebview;
    this.orstedInputFakeHint = orstedInputFakeHint;
    this.orstedInputFakeHintAsterisk = orstedInputFakeHintAsterisk;
    this.orstedInputHint = orstedInputHint;
    this.orstedInputHintAsterisk = orstedInputHintAsterisk;
    this.orstedInputIcon = orstedInputIcon;
    this.orstedInputShowPassword = orstedInputShowPassword;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewCustomOrstedInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCustomOrstedInputBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for parent and returns the inflated root
    // itself, not parent.
    android.view.View root = inflater.inflate(R.layout.view_custom_orsted_input, parent, false);
    // Attaching is done separately and only on request; this branch requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewCustomOrstedInputBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    missingId: {
      // The edit text is checked first, so if it is missing, the error is reported before the root
      // cast below is reached.
      id = R.id.orstedInputEditText;
      android.widget.EditText orstedInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputEditText == null) {
        break missingId;
      }

      // The root cast comes after the first lookup, so a root that is not a ConstraintLayout
      // raises ClassCastException only once the edit text has been found.
      androidx.constraintlayout.widget.ConstraintLayout orstedInputEditTextRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.orstedInputError;
      android.widget.TextView orstedInputError = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputError == null) {
        break missingId;
      }

      id = R.id.orstedInputErrorWebview;
      // findChildViewById casts to the declared type at this assignment, so a view with this ID
      // that is not a WebViewText throws ClassCastException here.
      com.zaldeto.zaldeto.customviews.WebViewText orstedInputErrorWebview = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputErrorWebview == null) {
        break missingId;
      }

      id = R.id.orstedInputFakeHint;
      android.widget.TextView orstedInputFakeHint = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputFakeHint == null) {
        break missingId;
      }

      // Each hint label and its asterisk view are separate required lookups, so removing any one
      // of them from the layout makes bind throw with that view's ID.
      id = R.id.orstedInputFakeHintAsterisk;
      android.widget.TextView orstedInputFakeHintAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputFakeHintAsterisk == null) {
        break missingId;
      }

      id = R.id.orstedInputHint;
      android.widget.TextView orstedInputHint = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputHint == null) {
        break missingId;
      }

      id = R.id.orstedInputHintAsterisk;
      android.widget.TextView orstedInputHintAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputHintAsterisk == null) {
        break missingId;
      }

      id = R.id.orstedInputIcon;
      android.widget.ImageView orstedInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputIcon == null) {
        break missingId;
      }

      // This is the last of the nine lookups; if it fails, id holds R.id.orstedInputShowPassword
      // and every earlier view was found.
      id = R.id.orstedInputShowPassword;
      android.widget.TextView orstedInputShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (orstedInputShowPassword == null) {
        break missingId;
      }

      // The root is cast again and passed in next to orstedInputEditTextRoot, which is the same
      // view; the arguments must follow the constructor's parameter order.
      return new ViewCustomOrstedInputBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          orstedInputEditText, orstedInputEditTextRoot, orstedInputError, orstedInputErrorWebview,
          orstedInputFakeHint, orstedInputFakeHintAsterisk, orstedInputHint, orstedInputHintAsterisk,
          orstedInputIcon, orstedInputShowPassword);
    }
    // Resolves the failing ID into its full resource name, so the exception identifies exactly
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
