/*
 * Binds the save-CO2 item layout: an hour label, an indicator line, a price dot image, a
 * percentage view and the ConstraintLayout root. bind looks up the four children in the order
 * hourLabel, indicatorLine, priceDot, saveCo2Percentage, and throws a NullPointerException naming
 * the first one missing. The inflate overloads just produce the root and call bind, so a finished
 * binding has all fields non-null.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ItemSaveCo2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final ImageView priceDot;

  /**
   * This is the same object as rootView and getRoot(); bind casts the root view into both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Held as a plain View, so the layout can use any view type under this ID.
   */
  @NonNull
  public final View saveCo2Percentage;

  private ItemSaveCo2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView hourLabel,
      @NonNull View indicatorLine, @NonNull ImageView priceDot, @NonNull ConstraintLayout root,
      @NonNull View saveCo2Percentage) {
    this.rootView = rootView;
    this.hourLabel = hourLabel;
    this.indicatorLine = indicatorLine;
    this.priceDot = priceDot;
    this.root = root;
    this.saveCo2Percentage = saveCo2Percentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveCo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_co2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveCo2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.hourLabel;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.indicatorLine;
      View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.priceDot;
      ImageView priceDot = ViewBindings.findChildViewById(rootView, id);
      if (priceDot == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. It sits between the priceDot and
      // saveCo2Percentage checks but can never fail as a missing ID.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.saveCo2Percentage;
      View saveCo2Percentage = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2Percentage == null) {
        break missingId;
      }

      return new ItemSaveCo2Binding((ConstraintLayout) rootView, hourLabel, indicatorLine, priceDot,
          root, saveCo2Percentage);
    }
    // For example, with hourLabel, indicatorLine and priceDot present but saveCo2Percentage
    // absent, id holds R.id.saveCo2Percentage and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
