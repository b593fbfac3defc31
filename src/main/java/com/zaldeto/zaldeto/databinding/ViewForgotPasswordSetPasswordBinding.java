/*
 * Binds the set-new-password step of the forgot password flow: a code input, two password inputs,
 * headers, sub-headers, two buttons and an included top bar, all under a ConstraintLayout root.
 * inflate creates the tree, optionally attaches it and calls bind. bind resolves each of the ten
 * children by id in a fixed order, wrapping the include in its own binding. It builds the holder
 * only when every lookup succeeds; otherwise it throws an exception naming the first view that is
 * absent.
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

public final class ViewForgotPasswordSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrstedInput code;

  @NonNull
  public final TextView header;

  /**
   * Binding for the included top bar, giving typed access to the views inside the include.
   */
  @NonNull
  public final ViewComponentAuthTopBarBinding include2;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final OrstedInput password;

  @NonNull
  public final TextView passwordHeader;

  @NonNull
  public final WebViewText passwordSubHeader;

  @NonNull
  public final OrstedInput repeatPassword;

  @NonNull
  public final Button sendNewCodeButton;

  @NonNull
  public final WebViewText subHeader;

  private ViewForgotPasswordSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrstedInput code, @NonNull TextView header,
      @NonNull ViewComponentAuthTopBarBinding include2, @NonNull Button nextButton,
      @NonNull OrstedInput password, @NonNull TextView passwordHeader,
      @NonNull WebViewText passwordSubHeader, @NonNull OrstedInput repeatPassword,
      @NonNull Button sendNewCodeButton, @NonNull WebViewText subHeader) {
    this.rootView = rootView;
    this.code = code;
    this.header = header;
    this.include2 = include2;
    this.nextButton = nextButton;
    this.password = password;
    this.passwordHeader = passwordHeader;
    this.passwordSubHeader = passwordSubHeader;
    this.repeatPassword = repeatPassword;
    this.sendNewCodeButton = sendNewCodeButton;
    this.subHeader = subHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForgotPasswordSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and therefore no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotPasswordSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even when not attaching. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_forgot_password_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotPasswordSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run code, header, include2, nextButton, password, passwordHeader,
      // passwordSubHeader, repeatPassword, sendNewCodeButton, subHeader. If password and subHeader
      // are both missing, the chain breaks at password, so only password is reported.
      id = R.id.code;
      OrstedInput code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is found as a plain View and then handed to the nested binding's bind. That
      // resolves the top bar's children relative to the include's root, not this layout's root.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ViewComponentAuthTopBarBinding binding_include2 = ViewComponentAuthTopBarBinding.bind(include2);

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password;
      OrstedInput password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordHeader;
      TextView passwordHeader = ViewBindings.findChildViewById(rootView, id);
      if (passwordHeader == null) {
        break missingId;
      }

      id = R.id.passwordSubHeader;
      WebViewText passwordSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (passwordSubHeader == null) {
        break missingId;
      }

      id = R.id.repeatPassword;
      OrstedInput repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.sendNewCodeButton;
      // The two button lookups are kept separate, so a missing resend button is reported on its
      // own even when the next button is present.
      Button sendNewCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendNewCodeButton == null) {
        break missingId;
      }

      id = R.id.subHeader;
      WebViewText subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all ten lookups and the nested bind have
      // succeeded, so a wrong root type surfaces only when every child is present.
      return new ViewForgotPasswordSetPasswordBinding((ConstraintLayout) rootView, code, header,
          binding_include2, nextButton, password, passwordHeader, passwordSubHeader, repeatPassword,
          sendNewCodeButton, subHeader);
    }
    // id holds the resource of the failed lookup, and getResourceName converts it into a full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
