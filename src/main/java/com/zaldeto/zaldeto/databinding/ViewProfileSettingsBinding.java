/*
 * Binds the profile settings layout, with a SwitchButton for the biometric toggle, a RecyclerView
 * of setting rows, a title text view and a toolbar, to typed fields on a ConstraintLayout root.
 * inflate creates the view and hands it to bind. bind checks all four children in order and builds
 * the object only when each is found, so its fields are never null.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.SwitchButton;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchButton profileBiometricToggle;

  @NonNull
  public final RecyclerView profileSettingRows;

  @NonNull
  public final TextView profileSettingsTitle;

  @NonNull
  public final ToolBar toolbar;

  private ViewProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton profileBiometricToggle, @NonNull RecyclerView profileSettingRows,
      @NonNull TextView profileSettingsTitle, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.profileBiometricToggle = profileBiometricToggle;
    this.profileSettingRows = profileSettingRows;
    this.profileSettingsTitle = profileSettingsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the view stays detached and root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, the view is added only by the addView call below. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to that child's ID. The lookups
    // after it are skipped, so only the first missing child is ever reported.
    missingId: {
      id = R.id.profileBiometricToggle;
      // The lookup's result type is inferred from this variable, so a view with this ID of another
      // class fails with ClassCastException rather than being reported as missing.
      SwitchButton profileBiometricToggle = ViewBindings.findChildViewById(rootView, id);
      if (profileBiometricToggle == null) {
        break missingId;
      }

      id = R.id.profileSettingRows;
      RecyclerView profileSettingRows = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingRows == null) {
        break missingId;
      }

      id = R.id.profileSettingsTitle;
      TextView profileSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed.
      return new ViewProfileSettingsBinding((ConstraintLayout) rootView, profileBiometricToggle,
          profileSettingRows, profileSettingsTitle, toolbar);
    }
    // The integer ID is turned into its package:type/name string so the message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
