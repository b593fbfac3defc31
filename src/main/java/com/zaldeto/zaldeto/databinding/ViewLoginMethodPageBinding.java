/*
 * Exposes the view_login_method_page layout as typed fields: two buttons, two WebViewText blocks,
 * a title and the root ConstraintLayout. Either inflate overload inflates the layout and delegates
 * to bind. bind looks up each of the five children by id and stops at the first one missing. It
 * then reports that child's resource name in a NullPointerException. The binding only keeps these
 * references; reading and wiring them is left to whoever holds the object.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewLoginMethodPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginEmailAndPasswordButton;

  /**
   * Bound as WebViewText, so the layout element with this id must be that custom type; the
   * sub-description field has the same requirement.
   */
  @NonNull
  public final WebViewText loginMethodPageDescription;

  @NonNull
  public final WebViewText loginMethodPageSubDescription;

  @NonNull
  public final TextView loginMethodPageTitle;

  @NonNull
  public final Button oneTimeLoginButton;

  /**
   * Both WebViewText parameters share a type, as do the two Button parameters, so their order here
   * must match the call in bind exactly.
   */
  private ViewLoginMethodPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginEmailAndPasswordButton,
      @NonNull WebViewText loginMethodPageDescription,
      @NonNull WebViewText loginMethodPageSubDescription,
      @NonNull TextView loginMethodPageTitle, @NonNull Button oneTimeLoginButton) {
    this.rootView = rootView;
    this.loginEmailAndPasswordButton = loginEmailAndPasswordButton;
    this.loginMethodPageDescription = loginMethodPageDescription;
    this.loginMethodPageSubDescription = loginMethodPageSubDescription;
    this.loginMethodPageTitle = loginMethodPageTitle;
    this.oneTimeLoginButton = oneTimeLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginMethodPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginMethodPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets fitting layout params; addView below attaches it
    // when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_login_method_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginMethodPageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block breaks out at the first null lookup with id still set to that lookup's
    // id: if the email-and-password button exists but the description does not, the message names
    // loginMethodPageDescription.
    missingId: {
      id = R.id.loginEmailAndPasswordButton;
      Button loginEmailAndPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailAndPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginMethodPageDescription;
      WebViewText loginMethodPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodPageDescription == null) {
        break missingId;
      }

      id = R.id.loginMethodPageSubDescription;
      WebViewText loginMethodPageSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodPageSubDescription == null) {
        break missingId;
      }

      id = R.id.loginMethodPageTitle;
      TextView loginMethodPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginMethodPageTitle == null) {
        break missingId;
      }

      id = R.id.oneTimeLoginButton;
      Button oneTimeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeLoginButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException even
      // though every child was found.
      return new ViewLoginMethodPageBinding((ConstraintLayout) rootView, loginEmailAndPasswordButton,
          loginMethodPageDescription, loginMethodPageSubDescription, loginMethodPageTitle,
          oneTimeLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
