/*
 * Binds view_bottom_navigation, a ConstraintLayout root holding a Conductor
 * ChangeHandlerFrameLayout and a Material BottomNavigationView. Inflation and binding follow one
 * path, from inflate into bind and then the private constructor. A missing child stops that path
 * with a NullPointerException that names its id.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A view binder for the view_bottom_navigation.xml layout.
 */
public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangeHandlerFrameLayout changeHandlerFrameLayout;

  @NonNull
  public final BottomNavigationView navigation;

  private ViewBottomNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangeHandlerFrameLayout changeHandlerFrameLayout,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.changeHandlerFrameLayout = changeHandlerFrameLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps attachment under the caller's
    // flag. A true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // changeHandlerFrameLayout is checked before navigation, so if both are absent the exception
    // names changeHandlerFrameLayout.
    missingId: {
      id = R.id.changeHandlerFrameLayout;
      ChangeHandlerFrameLayout changeHandlerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeHandlerFrameLayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. bind on any other root throws
      // ClassCastException, but only after both lookups succeed.
      return new ViewBottomNavigationBinding((ConstraintLayout) rootView,
          changeHandlerFrameLayout, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
