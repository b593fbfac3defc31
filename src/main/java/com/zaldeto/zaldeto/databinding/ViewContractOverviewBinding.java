/*
 * Binds the contract-overview layout, whose root is a CoordinatorLayout, to six typed child
 * references. Both inflate methods inflate the layout and hand the new root to bind. bind looks
 * the children up in declaration order, then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first child not found.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewContractOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final OrstedAddressPicker contractAddressPicker;

  @NonNull
  public final RecyclerView contractRecyclerView;

  @NonNull
  public final TextView paymentHeaderTextView;

  /**
   * toolbar and toolbarRoot are separate IDs of the same ToolBar type, and bind requires both, so
   * neither can leave the layout without changing this class.
   */
  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final ToolBar toolbarRoot;

  /**
   * Only bind calls this, so every argument has passed a null check before it is stored.
   */
  private ViewContractOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout consumptionHeaderContainer,
      @NonNull OrstedAddressPicker contractAddressPicker,
      @NonNull RecyclerView contractRecyclerView, @NonNull TextView paymentHeaderTextView,
      @NonNull ToolBar toolbar, @NonNull ToolBar toolbarRoot) {
    this.rootView = rootView;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.contractAddressPicker = contractAddressPicker;
    this.contractRecyclerView = contractRecyclerView;
    this.paymentHeaderTextView = paymentHeaderTextView;
    this.toolbar = toolbar;
    this.toolbarRoot = toolbarRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and without container layout parameters.
   */
  @NonNull
  public static ViewContractOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout parameters during inflation; attaching happens separately
   * through addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ViewContractOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed check breaks out before the return, leaving id set to the child that was not
    // found; with consumptionHeaderContainer present but contractAddressPicker absent, the
    // exception names contractAddressPicker's ID.
    missingId: {
      id = R.id.consumptionHeaderContainer;
      ConstraintLayout consumptionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.contractAddressPicker;
      OrstedAddressPicker contractAddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (contractAddressPicker == null) {
        break missingId;
      }

      id = R.id.contractRecyclerView;
      RecyclerView contractRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contractRecyclerView == null) {
        break missingId;
      }

      id = R.id.paymentHeaderTextView;
      TextView paymentHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentHeaderTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarRoot;
      ToolBar toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all six children are found, so a root of
      // another type throws ClassCastException at this point.
      return new ViewContractOverviewBinding((CoordinatorLayout) rootView,
          consumptionHeaderContainer, contractAddressPicker, contractRecyclerView,
          paymentHeaderTextView, toolbar, toolbarRoot);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
