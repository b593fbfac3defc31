/*
 * Binds the forgot password screen layout: an email input, a header, a sub-header, a next button
 * and an included top bar, inside a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind resolves each view by id in a set order. The included top bar is found as a plain
 * View and wrapped in its own binding type before the holder is built. The first view that cannot
 * be found ends the chain with an exception naming it.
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
import com.zaldeto.zaldeto.customviews.OrstedInput;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrstedInput email;

  @NonNull
  public final TextView header;

  /**
   * Nested binding for the included top bar. Its fields reach the views inside that include rather
   * than this layout's direct children.
   */
  @NonNull
  public final ViewComponentAuthTopBarBinding include2;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final WebViewText subHeader;

  private ViewForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull OrstedInput email,
      @NonNull TextView header, @NonNull ViewComponentAuthTopBarBinding include2,
      @NonNull Button nextButton, @NonNull WebViewText subHeader) {
    this.rootView = rootView;
    this.email = email;
    this.header = header;
    this.include2 = include2;
    this.nextButton = nextButton;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent decides whether the root is added,
    // and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.email;
      OrstedInput email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is fetched as a plain View because it is wrapped afterwards by the nested
      // binding's own bind, which resolves the top bar's children under the include.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ViewComponentAuthTopBarBinding binding_include2 = ViewComponentAuthTopBarBinding.bind(include2);

      // The next button is looked up only after the nested top bar binding has been built.
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subHeader;
      WebViewText subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups and the nested bind have
      // completed.
      return new ViewForgotPasswordBinding((ConstraintLayout) rootView, email, header,
          binding_include2, nextButton, subHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
