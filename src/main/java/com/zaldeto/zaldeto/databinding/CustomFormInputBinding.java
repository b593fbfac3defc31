/*
 * Gives typed access to the views of the custom_form_input layout so callers need no lookups of
 * their own. Both inflate overloads produce the layout's root view and pass it to bind. bind looks
 * up each required child by resource ID in a fixed order and builds the binding only if every one
 * is found. The first missing ID stops the search and is reported by its resource name in a
 * NullPointerException. The root must be a ConstraintLayout and is exposed twice, through getRoot
 * and through orstedInputEditTextRoot.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomFormInputBinding implements ViewBinding {
  /**
   * This is the same object as orstedInputEditTextRoot, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final WebViewText errorWebview;

  @NonNull
  public final TextView fakeHint;

  @NonNull
  public final TextView fakeHintAsterisk;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintAsterisk;

  @NonNull
  public final View inputPadding;

  @NonNull
  public final ConstraintLayout orstedInputEditTextRoot;

  @NonNull
  public final TextView showPassword;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private CustomFormInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView errorIcon, @NonNull WebViewText errorWebview,
      @NonNull TextView fakeHint, @NonNull TextView fakeHintAsterisk, @NonNull TextView hint,
      @NonNull TextView hintAsterisk, @NonNull View inputPadding,
      @NonNull ConstraintLayout orstedInputEditTextRoot, @NonNull TextView showPassword) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorIcon = errorIcon;
    this.errorWebview = errorWebview;
    this.fakeHint = fakeHint;
    this.fakeHintAsterisk = fakeHintAsterisk;
    this.hint = hint;
    this.hintAsterisk = hintAsterisk;
    this.inputPadding = inputPadding;
    this.orstedInputEditTextRoot = orstedInputEditTextRoot;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved against one, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so bind gets the
    // layout's own root rather than the parent. The parent is still passed so the root's layout
    // params are built for it.
    View root = inflater.inflate(R.layout.custom_form_input, parent, false);
    if (attachToParent) {
      // parent is Nullable, so passing null together with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFormInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, and the code after the block reports that ID.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorWebview;
      WebViewText errorWebview = ViewBindings.findChildViewById(rootView, id);
      if (errorWebview == null) {
        break missingId;
      }

      id = R.id.fakeHint;
      TextView fakeHint = ViewBindings.findChildViewById(rootView, id);
      if (fakeHint == null) {
        break missingId;
      }

      id = R.id.fakeHintAsterisk;
      TextView fakeHintAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (fakeHintAsterisk == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintAsterisk;
      TextView hintAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (hintAsterisk == null) {
        break missingId;
      }

      id = R.id.inputPadding;
      View inputPadding = ViewBindings.findChildViewById(rootView, id);
      if (inputPadding == null) {
        break missingId;
      }

      // This view needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout orstedInputEditTextRoot = (ConstraintLayout) rootView;

      id = R.id.showPassword;
      TextView showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      return new CustomFormInputBinding((ConstraintLayout) rootView, editText, errorIcon,
          errorWebview, fakeHint, fakeHintAsterisk, hint, hintAsterisk, inputPadding,
          orstedInputEditTextRoot, showPassword);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
