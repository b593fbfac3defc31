/*
 * Binds the form result layout, a ConstraintLayout with a toolbar, a title and a body view, into a
 * typed holder. Both inflate overloads send the inflated root to bind. bind resolves body, title
 * and toolbar by id in that order. It builds the holder only once all three exist; otherwise it
 * throws with the missing view's resource name.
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
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewFormResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewText body;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolBar toolbar;

  private ViewFormResultBinding(@NonNull ConstraintLayout rootView, @NonNull WebViewText body,
      @NonNull TextView title, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; attachToParent needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.view_form_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body;
      WebViewText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // If body is present but title is not, id equals R.id.title when the block is exited, so the
      // exception names the title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout.
      return new ViewFormResultBinding((ConstraintLayout) rootView, body, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
