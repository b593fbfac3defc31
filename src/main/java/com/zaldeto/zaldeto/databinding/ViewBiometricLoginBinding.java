/*
 * Binds view_biometric_login, a ConstraintLayout root holding four TextViews: a title, a
 * description, and two more whose ids mark them as enable and not-now actions. inflate builds the
 * hierarchy and forwards the root to bind. bind looks the four ids up in a fixed order and either
 * builds the binding with all of them or throws a NullPointerException naming the first id it
 * could not find. The class keeps no state beyond these final references, which the private
 * constructor sets once.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * A view binder for the view_biometric_login.xml layout.
 */
public final class ViewBiometricLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView biometricDescription;

  @NonNull
  public final TextView biometricEnableButton;

  @NonNull
  public final TextView biometricNotNowButton;

  @NonNull
  public final TextView biometricTitle;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private ViewBiometricLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView biometricDescription, @NonNull TextView biometricEnableButton,
      @NonNull TextView biometricNotNowButton, @NonNull TextView biometricTitle) {
    this.rootView = rootView;
    this.biometricDescription = biometricDescription;
    this.biometricEnableButton = biometricEnableButton;
    this.biometricNotNowButton = biometricNotNowButton;
    this.biometricTitle = biometricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. Adding happens on the next line only
    // if the caller asked for it, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_biometric_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBiometricLoginBinding bind(@NonNull View rootView) {
    int id;
    // For example, if biometricNotNowButton is absent, the first two lookups pass and id is set to
    // R.id.biometricNotNowButton. The null check then breaks out, and the exception carries that
    // id's name, while biometricTitle is never looked up.
    missingId: {
      id = R.id.biometricDescription;
      TextView biometricDescription = ViewBindings.findChildViewById(rootView, id);
      if (biometricDescription == null) {
        break missingId;
      }

      id = R.id.biometricEnableButton;
      TextView biometricEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricEnableButton == null) {
        break missingId;
      }

      id = R.id.biometricNotNowButton;
      TextView biometricNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricNotNowButton == null) {
        break missingId;
      }

      id = R.id.biometricTitle;
      TextView biometricTitle = ViewBindings.findChildViewById(rootView, id);
      if (biometricTitle == null) {
        break missingId;
      }

      return new ViewBiometricLoginBinding((ConstraintLayout) rootView, biometricDescription,
          biometricEnableButton, biometricNotNowButton, biometricTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
