/*
 * Binds the view_item_energy_type layout, which holds a label TextView, an inner ConstraintLayout
 * and a CheckBox, each kept in a public final field. The inflate overloads produce the hierarchy
 * and call bind. bind requires all three children, checking them in the order energyType,
 * energyTypeContainer, isSelected, and throws a NullPointerException naming the first one missing.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemEnergyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView energyType;

  /**
   * Found by id as a child under the root, so it is a different object from getRoot() even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout energyTypeContainer;

  @NonNull
  public final CheckBox isSelected;

  private ViewItemEnergyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView energyType, @NonNull ConstraintLayout energyTypeContainer,
      @NonNull CheckBox isSelected) {
    this.rootView = rootView;
    this.energyType = energyType;
    this.energyTypeContainer = energyTypeContainer;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemEnergyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemEnergyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated item root, and not the parent, is bound; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_item_energy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemEnergyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.energyType;
      TextView energyType = ViewBindings.findChildViewById(rootView, id);
      if (energyType == null) {
        break missingId;
      }

      id = R.id.energyTypeContainer;
      // findChildViewById skips rootView itself, so the root ConstraintLayout can never satisfy
      // this lookup, even if it carried this id.
      ConstraintLayout energyTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (energyTypeContainer == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      return new ViewItemEnergyTypeBinding((ConstraintLayout) rootView, energyType,
          energyTypeContainer, isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
