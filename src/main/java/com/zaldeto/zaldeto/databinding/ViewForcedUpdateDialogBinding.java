/*
 * Provides typed access to the forced update dialog layout: a button, a description, a headline
 * and an image inside a ConstraintLayout root. inflate builds the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind fetches the four children by id in a fixed order. A
 * missing child stops the chain and turns into an exception carrying that child's resource name,
 * so no holder is ever built with absent views.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewForcedUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button forcedUpdateButton;

  @NonNull
  public final TextView forcedUpdateDescription;

  @NonNull
  public final TextView forcedUpdateHeadline;

  @NonNull
  public final ImageView forcedUpdateImage;

  private ViewForcedUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button forcedUpdateButton, @NonNull TextView forcedUpdateDescription, @NonNull TextView forcedUpdateHeadline, @NonNull ImageView forcedUpdateImage) {
    this.rootView = rootView;
    this.forcedUpdateButton = forcedUpdateButton;
    this.forcedUpdateDescription = forcedUpdateDescription;
    this.forcedUpdateHeadline = forcedUpdateHeadline;
    this.forcedUpdateImage = forcedUpdateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForcedUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForcedUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from that
    // parent, while addView below does the attaching only on request. A null parent combined with
    // attachToParent true cannot reach addView.
    View root = inflater.inflate(R.layout.view_forced_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForcedUpdateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run button, description, headline, image. If the description and the image are
      // both absent, id is left at the description's value when the block is exited, so only the
      // description is named.
      id = R.id.forcedUpdateButton;
      Button forcedUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (forcedUpdateButton == null) {
        break missingId;
      }

      id = R.id.forcedUpdateDescription;
      TextView forcedUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (forcedUpdateDescription == null) {
        break missingId;
      }

      id = R.id.forcedUpdateHeadline;
      TextView forcedUpdateHeadline = ViewBindings.findChildViewById(rootView, id);
      if (forcedUpdateHeadline == null) {
        break missingId;
      }

      id = R.id.forcedUpdateImage;
      ImageView forcedUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (forcedUpdateImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ViewForcedUpdateDialogBinding((ConstraintLayout) rootView, forcedUpdateButton, forcedUpdateDescription, forcedUpdateHeadline, forcedUpdateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
