/*
 * Provides typed access to a green energy card layout: a percentage text, an energy type text and
 * an icon inside a ConstraintLayout root. inflate creates the card, attaches it to a parent on
 * request, and binds the root. bind resolves the three children by id in a fixed order. It throws
 * an exception naming the first child that cannot be found, so a holder only exists when every
 * view is present.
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

public final class ViewGreenEnergyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardItemEnergyPercentage;

  @NonNull
  public final TextView cardItemEnergyType;

  @NonNull
  public final ImageView cardItemIcon;

  private ViewGreenEnergyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardItemEnergyPercentage, @NonNull TextView cardItemEnergyType,
      @NonNull ImageView cardItemIcon) {
    this.rootView = rootView;
    this.cardItemEnergyPercentage = cardItemEnergyPercentage;
    this.cardItemEnergyType = cardItemEnergyType;
    this.cardItemIcon = cardItemIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGreenEnergyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached card with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGreenEnergyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the card layout params suited to that container. The
    // explicit addView below attaches it only when requested, and only with a non-null parent.
    View root = inflater.inflate(R.layout.view_green_energy_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGreenEnergyCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The percentage text is checked first, so it is the view named when it and later ones are
      // all missing.
      id = R.id.cardItemEnergyPercentage;
      TextView cardItemEnergyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cardItemEnergyPercentage == null) {
        break missingId;
      }

      id = R.id.cardItemEnergyType;
      TextView cardItemEnergyType = ViewBindings.findChildViewById(rootView, id);
      if (cardItemEnergyType == null) {
        break missingId;
      }

      id = R.id.cardItemIcon;
      ImageView cardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardItemIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the icon and both texts have been found.
      return new ViewGreenEnergyCardBinding((ConstraintLayout) rootView, cardItemEnergyPercentage,
          cardItemEnergyType, cardItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
