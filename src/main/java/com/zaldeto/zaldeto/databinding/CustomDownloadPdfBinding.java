/*
 * Creates or wraps the custom_download_pdf layout, exposing its ConstraintLayout root and the
 * downloadPdfButton TextView. inflate builds the view tree and hands it to bind, which finds the
 * button under the root and throws a NullPointerException naming the ID if it is absent.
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

public final class CustomDownloadPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadPdfButton;

  private CustomDownloadPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadPdfButton) {
    this.rootView = rootView;
    this.downloadPdfButton = downloadPdfButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDownloadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDownloadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_download_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDownloadPdfBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set, skipping the constructor and
    // reaching the throw below. The label and the later String share a name, which Java allows
    // because labels have their own namespace.
    missingId: {
      TextView downloadPdfButton = ViewBindings.findChildViewById(rootView, R.id.downloadPdfButton);
      if (downloadPdfButton == null) {
        id = R.id.downloadPdfButton;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new CustomDownloadPdfBinding((ConstraintLayout) rootView, downloadPdfButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
