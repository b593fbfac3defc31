/*
 * Inflates or wraps the splash layout. Its ConstraintLayout root must contain an animation view
 * with the id splash_animation_view. bind finds that single child and wraps it with the root, or
 * throws a NullPointerException naming the id, and both inflate overloads go through bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView splashAnimationView;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView splashAnimationView) {
    this.rootView = rootView;
    this.splashAnimationView = splashAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is snake_case, unlike the camel-case field it fills. R.id.splash_animation_view
      // must match the layout attribute exactly; only the Java field name differs.
      id = R.id.splash_animation_view;
      LottieAnimationView splashAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the splash layout's root is not a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, splashAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
