/*
 * Wraps the mobile-pay layout, a ConstraintLayout root holding a toolbar and two helper text
 * views, in an object with typed fields. Both inflate methods end in bind, and callers with a view
 * already inflated can call bind directly. bind looks up each required child first and runs the
 * constructor only when all are found, so every field of a built instance is non-null.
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
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewMobilePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helperBody;

  @NonNull
  public final TextView helperTitle;

  @NonNull
  public final ToolBar toolbar;

  private ViewMobilePayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helperBody,
      @NonNull TextView helperTitle, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.helperBody = helperBody;
    this.helperTitle = helperTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMobilePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
    // own layout_ attributes are dropped and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMobilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so layout parameters are resolved against it
    // while the adding is done separately below. When attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.view_mobile_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMobilePayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. For example,
    // with helperBody present but helperTitle absent, the exception names helperTitle.
    missingId: {
      id = R.id.helperBody;
      TextView helperBody = ViewBindings.findChildViewById(rootView, id);
      if (helperBody == null) {
        break missingId;
      }

      id = R.id.helperTitle;
      TextView helperTitle = ViewBindings.findChildViewById(rootView, id);
      if (helperTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ViewMobilePayBinding((ConstraintLayout) rootView, helperBody, helperTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
