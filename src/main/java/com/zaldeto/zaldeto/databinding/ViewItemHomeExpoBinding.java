/*
 * Binds the view_item_home_expo layout, exposing a Lottie animation view, one Button and two
 * TextViews under a ConstraintLayout root. Every instance is created through bind, reached either
 * from the inflate overloads or directly with an existing view. bind checks the children in field
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first absent id. The object only holds references and does not start, stop or configure the
 * animation.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;

public final class ViewItemHomeExpoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so a child with this id of any other view class fails in bind
   * with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button expoAction;

  @NonNull
  public final TextView expoDescription;

  @NonNull
  public final TextView expoHeader;

  private ViewItemHomeExpoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button expoAction,
      @NonNull TextView expoDescription, @NonNull TextView expoHeader) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.expoAction = expoAction;
    this.expoDescription = expoDescription;
    this.expoHeader = expoHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHomeExpoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHomeExpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_home_expo, parent, false);
    // Added by hand after inflation so the method can return a binding for the item root whether
    // or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHomeExpoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.expoAction;
      Button expoAction = ViewBindings.findChildViewById(rootView, id);
      if (expoAction == null) {
        break missingId;
      }

      id = R.id.expoDescription;
      TextView expoDescription = ViewBindings.findChildViewById(rootView, id);
      if (expoDescription == null) {
        break missingId;
      }

      id = R.id.expoHeader;
      TextView expoHeader = ViewBindings.findChildViewById(rootView, id);
      if (expoHeader == null) {
        break missingId;
      }

      return new ViewItemHomeExpoBinding((ConstraintLayout) rootView, animationView, expoAction,
          expoDescription, expoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
