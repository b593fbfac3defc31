/*
 * Holds typed references to the children of the contract-details layout so callers can reach them
 * without repeated ID lookups. Instances come only from bind, which both inflate methods call
 * after inflating the layout resource. bind looks up seventeen children below the root in a fixed
 * order and passes them, with the root, to the private constructor. If any lookup fails, no
 * binding is created and a NullPointerException naming that child's resource entry is thrown
 * instead. The object keeps no state beyond these final references into one inflated view tree.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;

/**
 * Implements the ViewBinding contract so generic code can reach the root through getRoot; the
 * class is final and its constructor private, so bind is the only way to create one.
 */
public final class ViewContractDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; its ConstraintLayout type comes from the
   * cast in bind, which throws ClassCastException if the layout's root is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractDetailsEanTitle;

  @NonNull
  public final TextView contractDetailsEanValue;

  @NonNull
  public final TextView contractDetailsEndDate;

  @NonNull
  public final TextView contractDetailsEndTitle;

  /**
   * The two guidelines are required like the text views, so a layout without either one fails bind
   * just as a missing label would.
   */
  @NonNull
  public final Guideline contractDetailsGuidelineEnd;

  @NonNull
  public final Guideline contractDetailsGuidelineStart;

  @NonNull
  public final TextView contractDetailsPricePerUnitTitle;

  @NonNull
  public final TextView contractDetailsPricePerUnitValue;

  @NonNull
  public final TextView contractDetailsProductInformationTitle;

  @NonNull
  public final TextView contractDetailsStartDate;

  @NonNull
  public final TextView contractDetailsStartTitle;

  @NonNull
  public final TextView contractDetailsSubscriptionPrice;

  @NonNull
  public final TextView contractDetailsSubscriptionTitle;

  @NonNull
  public final TextView contractDetailsTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView productInformationRecycler;

  @NonNull
  public final BottomSheetTopSection topSection;

  /**
   * Stores each argument unchanged; every parameter has already passed a null check in bind, which
   * is why none is repeated here.
   */
  private ViewContractDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractDetailsEanTitle, @NonNull TextView contractDetailsEanValue,
      @NonNull TextView contractDetailsEndDate, @NonNull TextView contractDetailsEndTitle,
      @NonNull Guideline contractDetailsGuidelineEnd,
      @NonNull Guideline contractDetailsGuidelineStart,
      @NonNull TextView contractDetailsPricePerUnitTitle,
      @NonNull TextView contractDetailsPricePerUnitValue,
      @NonNull TextView contractDetailsProductInformationTitle,
      @NonNull TextView contractDetailsStartDate, @NonNull TextView contractDetailsStartTitle,
      @NonNull TextView contractDetailsSubscriptionPrice,
      @NonNull TextView contractDetailsSubscriptionTitle, @NonNull TextView contractDetailsTitle,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView productInformationRecycler, @NonNull BottomSheetTopSection topSection) {
    this.rootView = rootView;
    this.contractDetailsEanTitle = contractDetailsEanTitle;
    this.contractDetailsEanValue = contractDetailsEanValue;
    this.contractDetailsEndDate = contractDetailsEndDate;
    this.contractDetailsEndTitle = contractDetailsEndTitle;
    this.contractDetailsGuidelineEnd = contractDetailsGuidelineEnd;
    this.contractDetailsGuidelineStart = contractDetailsGuidelineStart;
    this.contractDetailsPricePerUnitTitle = contractDetailsPricePerUnitTitle;
    this.contractDetailsPricePerUnitValue = contractDetailsPricePerUnitValue;
    this.contractDetailsProductInformationTitle = contractDetailsProductInformationTitle;
    this.contractDetailsStartDate = contractDetailsStartDate;
    this.contractDetailsStartTitle = contractDetailsStartTitle;
    this.contractDetailsSubscriptionPrice = contractDetailsSubscriptionPrice;
    this.contractDetailsSubscriptionTitle = contractDetailsSubscriptionTitle;
    this.contractDetailsTitle = contractDetailsTitle;
    this.nestedScrollView = nestedScrollView;
    this.productInformationRecycler = productInformationRecycler;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewContractDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets it build layout parameters for the
   * new root from the parent's type, while this method decides separately whether to attach;
   * attachToParent true requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ViewContractDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root rather than from parent, so bind sees the same tree
    // whether or not it was attached.
    return bind(root);
  }

  /**
   * Binds a view that is already inflated; its root must be a ConstraintLayout containing every
   * required ID.
   */
  @NonNull
  public static ViewContractDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check jumps past the return with break, so id still holds the ID just tried; for
    // example, if the first four views are found but contractDetailsGuidelineEnd is not, id equals
    // that guideline's ID when control reaches the throw.
    missingId: {
      id = R.id.contractDetailsEanTitle;
      TextView contractDetailsEanTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsEanTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsEanValue;
      TextView contractDetailsEanValue = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsEanValue == null) {
        break missingId;
      }

      id = R.id.contractDetailsEndDate;
      TextView contractDetailsEndDate = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsEndDate == null) {
        break missingId;
      }

      id = R.id.contractDetailsEndTitle;
      TextView contractDetailsEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsEndTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsGuidelineEnd;
      Guideline contractDetailsGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.contractDetailsGuidelineStart;
      Guideline contractDetailsGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.contractDetailsPricePerUnitTitle;
      TextView contractDetailsPricePerUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsPricePerUnitTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsPricePerUnitValue;
      TextView contractDetailsPricePerUnitValue = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsPricePerUnitValue == null) {
        break missingId;
      }

      id = R.id.contractDetailsProductInformationTitle;
      TextView contractDetailsProductInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsProductInformationTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsStartDate;
      TextView contractDetailsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsStartDate == null) {
        break missingId;
      }

      id = R.id.contractDetailsStartTitle;
      TextView contractDetailsStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsStartTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsSubscriptionPrice;
      TextView contractDetailsSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.contractDetailsSubscriptionTitle;
      TextView contractDetailsSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.contractDetailsTitle;
      TextView contractDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailsTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.productInformationRecycler;
      RecyclerView productInformationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productInformationRecycler == null) {
        break missingId;
      }

      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast happens here, after the
      // child checks, so a root of the wrong type surfaces as ClassCastException.
      return new ViewContractDetailsBinding((ConstraintLayout) rootView, contractDetailsEanTitle,
          contractDetailsEanValue, contractDetailsEndDate, contractDetailsEndTitle,
          contractDetailsGuidelineEnd, contractDetailsGuidelineStart,
          contractDetailsPricePerUnitTitle, contractDetailsPricePerUnitValue,
          contractDetailsProductInformationTitle, contractDetailsStartDate,
          contractDetailsStartTitle, contractDetailsSubscriptionPrice,
          contractDetailsSubscriptionTitle, contractDetailsTitle, nestedScrollView,
          productInformationRecycler, topSection);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the child; the local reuses the label's name, which Java allows because labels
    // and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
