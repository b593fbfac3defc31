/*
 * Holds typed references to the views of the view_loading_simple layout: a Lottie animation, a
 * title and the root ConstraintLayout. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id, and it can also wrap a tree inflated elsewhere.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zaldeto.zaldeto.R;

public final class ViewLoadingSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingSimpleLottie;

  @NonNull
  public final TextView loadingTitle;

  /**
   * Points to the same object as rootView; the root is exposed publicly under this name, while
   * getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  private ViewLoadingSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingSimpleLottie, @NonNull TextView loadingTitle,
      @NonNull ConstraintLayout loadingView) {
    this.rootView = rootView;
    this.loadingSimpleLottie = loadingSimpleLottie;
    this.loadingTitle = loadingTitle;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching happens below only on request, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_loading_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingSimpleBinding bind(@NonNull View rootView) {
    int id;
    // id always keeps the last id tried, so breaking out lets the code after the block name the
    // first missing child: with the animation found but loadingTitle absent, the message ends with
    // loadingTitle's resource name.
    missingId: {
      id = R.id.loadingSimpleLottie;
      LottieAnimationView loadingSimpleLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingSimpleLottie == null) {
        break missingId;
      }

      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The root itself becomes loadingView; the cast throws ClassCastException if the tree is not
      // rooted in a ConstraintLayout.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      return new ViewLoadingSimpleBinding((ConstraintLayout) rootView, loadingSimpleLottie,
          loadingTitle, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
