/*
 * Wraps the view_item_contract_overview_subheader layout, exposing its ConstraintLayout root and
 * its single TextView. inflate builds the hierarchy and passes it to bind, which throws a
 * NullPointerException naming the id if the TextView is absent.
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

public final class ViewItemContractOverviewSubheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractOverviewSubheader;

  private ViewItemContractOverviewSubheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractOverviewSubheader) {
    this.rootView = rootView;
    this.contractOverviewSubheader = contractOverviewSubheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContractOverviewSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the view detached with no parent, so the root's layout_ attributes are ignored
    // until a parent assigns LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContractOverviewSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching happens below, so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.view_item_contract_overview_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContractOverviewSubheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contractOverviewSubheader;
      // Searches only the descendants of rootView, never rootView itself.
      TextView contractOverviewSubheader = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewSubheader == null) {
        break missingId;
      }

      return new ViewItemContractOverviewSubheaderBinding((ConstraintLayout) rootView,
          contractOverviewSubheader);
    }
    // Reached only through the break above, when id still holds R.id.contractOverviewSubheader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
