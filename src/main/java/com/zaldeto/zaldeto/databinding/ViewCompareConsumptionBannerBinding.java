/*
 * Holds typed references to the root and ten child views of the compare-consumption banner layout.
 * Either inflate overload builds the view tree from R.layout.view_compare_consumption_banner and
 * hands its root to bind. bind looks up every child in a fixed order and calls the private
 * constructor only once all of them are found. bind can also be called on its own for a view tree
 * inflated elsewhere. Every field is final and set once in the constructor, so a binding keeps
 * pointing at the tree it was built from.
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
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewCompareConsumptionBannerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind sets it by casting the view it was given, so
   * that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WebViewText body;

  @NonNull
  public final View bottomBackgroundMargin;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView header;

  @NonNull
  public final WebViewText testBody;

  @NonNull
  public final Button testButton;

  @NonNull
  public final TextView testHeader;

  @NonNull
  public final LottieAnimationView testResultAnimation;

  @NonNull
  public final TextView tipsButton;

  private ViewCompareConsumptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull WebViewText body, @NonNull View bottomBackgroundMargin,
      @NonNull View bottomMargin, @NonNull TextView header, @NonNull WebViewText testBody,
      @NonNull Button testButton, @NonNull TextView testHeader,
      @NonNull LottieAnimationView testResultAnimation, @NonNull TextView tipsButton) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.bottomBackgroundMargin = bottomBackgroundMargin;
    this.bottomMargin = bottomMargin;
    this.header = header;
    this.testBody = testBody;
    this.testButton = testButton;
    this.testHeader = testHeader;
    this.testResultAnimation = testResultAnimation;
    this.tipsButton = tipsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompareConsumptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompareConsumptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it.
    // Attaching is always false here and is done by hand below, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_compare_consumption_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompareConsumptionBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // view that was not found. For example, if header is absent, the first four lookups succeed,
    // the block stops with id = R.id.header, and bind throws naming that resource.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      WebViewText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottomBackgroundMargin;
      View bottomBackgroundMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundMargin == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.testBody;
      WebViewText testBody = ViewBindings.findChildViewById(rootView, id);
      if (testBody == null) {
        break missingId;
      }

      id = R.id.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.testHeader;
      TextView testHeader = ViewBindings.findChildViewById(rootView, id);
      if (testHeader == null) {
        break missingId;
      }

      id = R.id.testResultAnimation;
      LottieAnimationView testResultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (testResultAnimation == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      TextView tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewCompareConsumptionBannerBinding((ConstraintLayout) rootView, background, body,
          bottomBackgroundMargin, bottomMargin, header, testBody, testButton, testHeader,
          testResultAnimation, tipsButton);
    }
    // The message carries the full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
