/*
 * Gives typed access to the view_loading_skeleton layout: a Shimmer frame, several placeholder
 * views, a Lottie animation, a title and the root ConstraintLayout. An inflate overload creates
 * the tree and passes it to bind. bind checks fifteen child ids one at a time in declaration
 * order, then builds the binding from the root and those children. Any absent child stops the
 * checks and raises a NullPointerException carrying that child's resource name. The finished
 * object only holds references and adds no behaviour of its own.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ViewLoadingSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View bottomNavigationShimmerContainer;

  /**
   * A ShimmerFrameLayout from the Shimmer library, so the layout must use that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmerTop;

  @NonNull
  public final LottieAnimationView loadingSimpleLottie;

  @NonNull
  public final TextView loadingTitle;

  /**
   * Same object as rootView, exposed publicly; it is not looked up by id but taken from the root
   * in bind.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final View shimmerContainer;

  /**
   * This and the numbered fields below are plain View references; bind requires each to exist but
   * accepts any view type for them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Many parameters share the type View, so the compiler cannot catch a swapped argument; the call
   * in bind must list them in exactly this order.
   */
  private ViewLoadingSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomNavigationShimmerContainer,
      @NonNull ShimmerFrameLayout loadingShimmerTop,
      @NonNull LottieAnimationView loadingSimpleLottie, @NonNull TextView loadingTitle,
      @NonNull ConstraintLayout loadingView, @NonNull View shimmerContainer, @NonNull View view,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.bottomNavigationShimmerContainer = bottomNavigationShimmerContainer;
    this.loadingShimmerTop = loadingShimmerTop;
    this.loadingSimpleLottie = loadingSimpleLottie;
    this.loadingTitle = loadingTitle;
    this.loadingView = loadingView;
    this.shimmerContainer = shimmerContainer;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; adding to the
    // parent is done explicitly below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_loading_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break the code below can name it: with the
    // first four children present and shimmerContainer absent, the message ends with
    // shimmerContainer's resource name.
    missingId: {
      id = R.id.bottomNavigationShimmerContainer;
      View bottomNavigationShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationShimmerContainer == null) {
        break missingId;
      }

      id = R.id.loadingShimmerTop;
      ShimmerFrameLayout loadingShimmerTop = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerTop == null) {
        break missingId;
      }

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

      // The root cast sits between the title and shimmerContainer lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before any later child is checked or reported.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      id = R.id.shimmerContainer;
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The nine numbered lookups follow the same pattern; any one missing ends the search, and
      // the ones after it are never examined.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView argument
      // and is the same object passed as loadingView.
      return new ViewLoadingSkeletonBinding((ConstraintLayout) rootView,
          bottomNavigationShimmerContainer, loadingShimmerTop, loadingSimpleLottie, loadingTitle,
          loadingView, shimmerContainer, view, view2, view3, view4, view5, view6, view7, view8,
          view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
