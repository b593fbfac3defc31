/*
 * Binds the view_login layout, rooted in a ScrollView, to typed fields for its inputs, buttons,
 * texts and three Guidelines. An inflate overload builds the tree and passes it to bind. bind
 * looks up all ten children by id in alphabetical order and stops at the first that is absent. It
 * then throws a NullPointerException carrying that child's resource name. Every field is required,
 * so removing any of these ids from the layout makes bind fail at runtime.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedInput;

public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Guidelines are bound like any other child, so the layout must keep this id and the two margin
   * Guideline ids or bind fails.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginDescription;

  @NonNull
  public final OrstedInput loginEmail;

  @NonNull
  public final Guideline loginEndMargin;

  /**
   * Typed as TextView rather than Button, so a plain TextView with this id satisfies bind; the
   * same holds for loginSignupButton.
   */
  @NonNull
  public final TextView loginOneTimeButton;

  @NonNull
  public final OrstedInput loginPassword;

  @NonNull
  public final TextView loginSignupButton;

  @NonNull
  public final Guideline loginStartMargin;

  @NonNull
  public final TextView loginTitle;

  /**
   * Parameter order matches the argument list built in bind; several parameters share the same
   * types, so a swap would compile silently.
   */
  private ViewLoginBinding(@NonNull ScrollView rootView, @NonNull Guideline guideline6,
      @NonNull Button loginButton, @NonNull TextView loginDescription,
      @NonNull OrstedInput loginEmail, @NonNull Guideline loginEndMargin,
      @NonNull TextView loginOneTimeButton, @NonNull OrstedInput loginPassword,
      @NonNull TextView loginSignupButton, @NonNull Guideline loginStartMargin,
      @NonNull TextView loginTitle) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.loginButton = loginButton;
    this.loginDescription = loginDescription;
    this.loginEmail = loginEmail;
    this.loginEndMargin = loginEndMargin;
    this.loginOneTimeButton = loginOneTimeButton;
    this.loginPassword = loginPassword;
    this.loginSignupButton = loginSignupButton;
    this.loginStartMargin = loginStartMargin;
    this.loginTitle = loginTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching is done below
    // only when requested, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the most recent lookup, so the exception names the first missing child in
    // this order: if loginEmail were absent, the five lookups after it would be skipped and the
    // message would name loginEmail.
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginDescription;
      TextView loginDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginDescription == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      OrstedInput loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginEndMargin;
      Guideline loginEndMargin = ViewBindings.findChildViewById(rootView, id);
      if (loginEndMargin == null) {
        break missingId;
      }

      id = R.id.loginOneTimeButton;
      TextView loginOneTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (loginOneTimeButton == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      OrstedInput loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginSignupButton;
      TextView loginSignupButton = ViewBindings.findChildViewById(rootView, id);
      if (loginSignupButton == null) {
        break missingId;
      }

      id = R.id.loginStartMargin;
      Guideline loginStartMargin = ViewBindings.findChildViewById(rootView, id);
      if (loginStartMargin == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout rooted in another type throws ClassCastException
      // here after all ten children were found.
      return new ViewLoginBinding((ScrollView) rootView, guideline6, loginButton, loginDescription,
          loginEmail, loginEndMargin, loginOneTimeButton, loginPassword, loginSignupButton,
          loginStartMargin, loginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
