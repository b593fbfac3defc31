/*
 * Binds the item_save_co2_footer layout: a ConstraintLayout root holding three TextViews. The
 * inflate overloads build the layout and pass its root to bind. bind looks up each TextView by id
 * and either returns a complete instance or throws with the name of the first missing id.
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

public final class ItemSaveCo2FooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCO2ItemFooterButton;

  @NonNull
  public final TextView saveCO2ItemFooterText;

  @NonNull
  public final TextView saveCO2ItemFooterTitle;

  private ItemSaveCo2FooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveCO2ItemFooterButton, @NonNull TextView saveCO2ItemFooterText,
      @NonNull TextView saveCO2ItemFooterTitle) {
    this.rootView = rootView;
    this.saveCO2ItemFooterButton = saveCO2ItemFooterButton;
    this.saveCO2ItemFooterText = saveCO2ItemFooterText;
    this.saveCO2ItemFooterTitle = saveCO2ItemFooterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveCo2FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveCo2FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the footer root; attachment to parent
    // happens only through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_save_co2_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveCo2FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run button, text, title in that order, and id is set before each one, so after a
      // break it names the view that was not found.
      id = R.id.saveCO2ItemFooterButton;
      TextView saveCO2ItemFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemFooterButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemFooterText;
      TextView saveCO2ItemFooterText = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemFooterText == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemFooterTitle;
      TextView saveCO2ItemFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemFooterTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new ItemSaveCo2FooterBinding((ConstraintLayout) rootView, saveCO2ItemFooterButton,
          saveCO2ItemFooterText, saveCO2ItemFooterTitle);
    }
    // This path is reached only by a break. The message carries the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
