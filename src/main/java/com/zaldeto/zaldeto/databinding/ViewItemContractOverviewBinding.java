/*
 * Binds the ten child views of the view_item_contract_overview layout to public final fields:
 * eight TextViews, one ImageView and one Button. A caller can then fill one contract entry without
 * searching the view tree again. The static inflate overloads create the view hierarchy and pass
 * it to bind. bind looks up each child under the root and stops at the first one that is absent,
 * reporting it by resource name. Only when all ten are found does it cast the root and call the
 * private constructor, and the instance holds nothing beyond these references.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewItemContractOverviewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contractOverviewItemCategory;

  @NonNull
  public final Button contractOverviewItemDetailsButton;

  /**
   * The end date is split over two TextViews, EndDateDay and EndDateMonthYear, and the start date
   * is split the same way over StartDateDay and StartDateMonthYear, so each must be set on its
   * own.
   */
  @NonNull
  public final TextView contractOverviewItemEndDateDay;

  @NonNull
  public final TextView contractOverviewItemEndDateMonthYear;

  @NonNull
  public final TextView contractOverviewItemEndText;

  @NonNull
  public final TextView contractOverviewItemStartDateDay;

  @NonNull
  public final TextView contractOverviewItemStartDateMonthYear;

  @NonNull
  public final TextView contractOverviewItemStartText;

  @NonNull
  public final ImageView contractOverviewItemTypeIcon;

  @NonNull
  public final TextView contractOverviewItemTypeText;

  /**
   * Private and unchecked: only bind calls it, after proving that every argument is non-null.
   */
  private ViewItemContractOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contractOverviewItemCategory,
      @NonNull Button contractOverviewItemDetailsButton,
      @NonNull TextView contractOverviewItemEndDateDay,
      @NonNull TextView contractOverviewItemEndDateMonthYear,
      @NonNull TextView contractOverviewItemEndText,
      @NonNull TextView contractOverviewItemStartDateDay,
      @NonNull TextView contractOverviewItemStartDateMonthYear,
      @NonNull TextView contractOverviewItemStartText,
      @NonNull ImageView contractOverviewItemTypeIcon,
      @NonNull TextView contractOverviewItemTypeText) {
    this.rootView = rootView;
    this.contractOverviewItemCategory = contractOverviewItemCategory;
    this.contractOverviewItemDetailsButton = contractOverviewItemDetailsButton;
    this.contractOverviewItemEndDateDay = contractOverviewItemEndDateDay;
    this.contractOverviewItemEndDateMonthYear = contractOverviewItemEndDateMonthYear;
    this.contractOverviewItemEndText = contractOverviewItemEndText;
    this.contractOverviewItemStartDateDay = contractOverviewItemStartDateDay;
    this.contractOverviewItemStartDateMonthYear = contractOverviewItemStartDateMonthYear;
    this.contractOverviewItemStartText = contractOverviewItemStartText;
    this.contractOverviewItemTypeIcon = contractOverviewItemTypeIcon;
    this.contractOverviewItemTypeText = contractOverviewItemTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemContractOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are not turned into
    // LayoutParams and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemContractOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root the item
    // view itself, while the parent, when present, still supplies LayoutParams; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_item_contract_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemContractOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so if DetailsButton and TypeText are both missing only
      // DetailsButton is reported.
      id = R.id.contractOverviewItemCategory;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type here; a child with this id but another view type throws
      // ClassCastException instead of being treated as missing.
      TextView contractOverviewItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemCategory == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemDetailsButton;
      Button contractOverviewItemDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemDetailsButton == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemEndDateDay;
      TextView contractOverviewItemEndDateDay = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemEndDateDay == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemEndDateMonthYear;
      TextView contractOverviewItemEndDateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemEndDateMonthYear == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemEndText;
      TextView contractOverviewItemEndText = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemEndText == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemStartDateDay;
      TextView contractOverviewItemStartDateDay = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemStartDateDay == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemStartDateMonthYear;
      TextView contractOverviewItemStartDateMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemStartDateMonthYear == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemStartText;
      TextView contractOverviewItemStartText = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemStartText == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemTypeIcon;
      ImageView contractOverviewItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.contractOverviewItemTypeText;
      TextView contractOverviewItemTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contractOverviewItemTypeText == null) {
        break missingId;
      }

      // The cast comes only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ViewItemContractOverviewBinding((ConstraintLayout) rootView,
          contractOverviewItemCategory, contractOverviewItemDetailsButton,
          contractOverviewItemEndDateDay, contractOverviewItemEndDateMonthYear,
          contractOverviewItemEndText, contractOverviewItemStartDateDay,
          contractOverviewItemStartDateMonthYear, contractOverviewItemStartText,
          contractOverviewItemTypeIcon, contractOverviewItemTypeText);
    }
    // getResourceName yields package:type/entry, so a missing type icon reports something like
    // Missing required view with ID: package:id/contractOverviewItemTypeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
