/*
 * Wraps the home screen layout, a ConstraintLayout with an address picker, a recycler view and a
 * profile button text, in a typed holder. inflate creates the tree, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves the three children by id in order and returns
 * a holder only when all are present. Otherwise it throws an exception naming the first missing
 * view.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;

public final class ViewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrstedAddressPicker addressPicker;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final TextView profileButton;

  private ViewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrstedAddressPicker addressPicker, @NonNull RecyclerView homeRecyclerView,
      @NonNull TextView profileButton) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.homeRecyclerView = homeRecyclerView;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params even though attachment is decided by the flag. A true
    // flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The address picker is resolved first; if it and later views are missing, only the address
      // picker is named in the exception.
      id = R.id.addressPicker;
      OrstedAddressPicker addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.profileButton;
      TextView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new ViewHomeBinding((ConstraintLayout) rootView, addressPicker, homeRecyclerView,
          profileButton);
    }
    // getResourceName converts the failed id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
