/*
 * View binding for the item_address layout: inflates it, or wraps a root already inflated, and
 * exposes the address and metering point text views and the checkbox. addressContainer is the root
 * layout itself rather than a child. bind checks each required child by id in turn and throws
 * naming the first one missing.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final TextView meteringPointId;

  @NonNull
  public final CheckBox isSelected;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address,
      @NonNull ConstraintLayout addressContainer, @NonNull TextView meteringPointId,
      @NonNull CheckBox isSelected) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.meteringPointId = meteringPointId;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root is this layout's view rather than the parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // No lookup: the cast needs the layout root to be a ConstraintLayout.
      ConstraintLayout addressContainer = (ConstraintLayout) rootView;

      id = R.id.meteringPointId;
      TextView meteringPointId = ViewBindings.findChildViewById(rootView, id);
      if (meteringPointId == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      return new ItemAddressBinding((ConstraintLayout) rootView, address,
          addressContainer, meteringPointId, isSelected);
    }
    // Turns the id into its full resource name for the message, such as
    // com.zaldeto.zaldeto:id/address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
