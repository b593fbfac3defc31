/*
 * Binds the consumption screen's layout, whose root is a CoordinatorLayout, to typed references.
 * inflate builds the tree from R.layout.view_consumption and passes its root to bind. bind
 * searches that root for each of thirty-eight required views by id in a fixed order, stopping at
 * the first one that is absent and throwing with that id's resource name. If every view is found,
 * bind casts the root and hands all of them to the private constructor. Callers then use the
 * public final fields and getRoot; no other state is kept.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.CompareConsumptionBanner;
import com.zaldeto.zaldeto.customviews.ConsumptionCounter;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;
import com.zaldeto.zaldeto.customviews.OrstedEnergyTypePicker;
import com.zaldeto.zaldeto.customviews.SegmentedButton;
import com.zaldeto.zaldeto.customviews.TwoWaysButton;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;
import com.suke.widget.SwitchButton;

/**
 * No field here is nullable, so every one of the thirty-eight views must exist in the inflated
 * tree, and a layout lacking any of them cannot be bound. Instances come only from bind, because
 * the constructor is private.
 */
public final class ViewConsumptionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView bannerItems;

  @NonNull
  public final OrstedAddressPicker consumptionAddressPicker;

  @NonNull
  public final ConsumptionCounter consumptionAmount;

  /**
   * Typed as plain View, so the lookup accepts any widget class under this id; only the View API
   * is reachable through this field without a further cast.
   */
  @NonNull
  public final View consumptionBottomLine;

  @NonNull
  public final TextView consumptionBottomNumber;

  @NonNull
  public final RecyclerView consumptionChart;

  @NonNull
  public final View consumptionCompareBackground;

  @NonNull
  public final CompareConsumptionBanner consumptionCompareBanner;

  /**
   * This SwitchButton is the com.suke.widget class imported above, not the customviews
   * SwitchButton used by the consent-details binding, so the two switch types are not
   * interchangeable between the bindings.
   */
  @NonNull
  public final SwitchButton consumptionCompareYearSwitch;

  @NonNull
  public final TextView consumptionCompareYearText;

  @NonNull
  public final WebViewText consumptionComparison;

  @NonNull
  public final ConstraintLayout consumptionContainer;

  @NonNull
  public final TextView consumptionCounterUnit;

  @NonNull
  public final LinearLayout consumptionEmptyContainer;

  @NonNull
  public final TextView consumptionEmptyTryAgain;

  @NonNull
  public final OrstedEnergyTypePicker consumptionEnergyPicker;

  @NonNull
  public final TextView consumptionGasHeader;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline consumptionGuidelineEnd;

  @NonNull
  public final Guideline consumptionGuidelineStart;

  @NonNull
  public final ConstraintLayout consumptionHeaderContainer;

  @NonNull
  public final SegmentedButton consumptionIntervalPicker;

  @NonNull
  public final View consumptionMiddleLine;

  @NonNull
  public final TextView consumptionMiddleNumber;

  @NonNull
  public final TwoWaysButton consumptionPriceButton;

  @NonNull
  public final NestedScrollView consumptionScrollView;

  @NonNull
  public final View consumptionSelected;

  @NonNull
  public final WebViewText consumptionTitle;

  @NonNull
  public final View consumptionTopLine;

  @NonNull
  public final TextView consumptionTopNumber;

  @NonNull
  public final ImageView gasForecastImage;

  @NonNull
  public final TextView gasForecastText;

  @NonNull
  public final WebViewText gasTableBody;

  @NonNull
  public final TextView gasTableHeaderLeft;

  @NonNull
  public final TextView gasTableHeaderRight;

  @NonNull
  public final TextView gasTableTitle;

  @NonNull
  public final RecyclerView gasTableView;

  @NonNull
  public final TextView unit;

  /**
   * Parameters run in the same order as the fields and as the arguments at the end of bind. Many
   * share a type (twelve TextViews, five Views, three WebViewTexts, three RecyclerViews), so a
   * swapped pair would compile yet wire fields to the wrong views.
   */
  private ViewConsumptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView bannerItems,
      @NonNull OrstedAddressPicker consumptionAddressPicker,
      @NonNull ConsumptionCounter consumptionAmount, @NonNull View consumptionBottomLine,
      @NonNull TextView consumptionBottomNumber, @NonNull RecyclerView consumptionChart,
      @NonNull View consumptionCompareBackground,
      @NonNull CompareConsumptionBanner consumptionCompareBanner,
      @NonNull SwitchButton consumptionCompareYearSwitch,
      @NonNull TextView consumptionCompareYearText, @NonNull WebViewText consumptionComparison,
      @NonNull ConstraintLayout consumptionContainer,
      @NonNull TextView consumptionCounterUnit, @NonNull LinearLayout consumptionEmptyContainer,
      @NonNull TextView consumptionEmptyTryAgain,
      @NonNull OrstedEnergyTypePicker consumptionEnergyPicker,
      @NonNull TextView consumptionGasHeader, @NonNull Guideline consumptionGuidelineEnd,
      @NonNull Guideline consumptionGuidelineStart,
      @NonNull ConstraintLayout consumptionHeaderContainer,
      @NonNull SegmentedButton consumptionIntervalPicker, @NonNull View consumptionMiddleLine,
      @NonNull TextView consumptionMiddleNumber,
      @NonNull TwoWaysButton consumptionPriceButton,
      @NonNull NestedScrollView consumptionScrollView, @NonNull View consumptionSelected,
      @NonNull WebViewText consumptionTitle, @NonNull View consumptionTopLine,
      @NonNull TextView consumptionTopNumber, @NonNull ImageView gasForecastImage,
      @NonNull TextView gasForecastText, @NonNull WebViewText gasTableBody,
      @NonNull TextView gasTableHeaderLeft, @NonNull TextView gasTableHeaderRight,
      @NonNull TextView gasTableTitle, @NonNull RecyclerView gasTableView,
      @NonNull TextView unit) {
    // Only assigns references; nothing here inspects or changes the views.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerItems = bannerItems;
    this.consumptionAddressPicker = consumptionAddressPicker;
    this.consumptionAmount = consumptionAmount;
    this.consumptionBottomLine = consumptionBottomLine;
    this.consumptionBottomNumber = consumptionBottomNumber;
    this.consumptionChart = consumptionChart;
    this.consumptionCompareBackground = consumptionCompareBackground;
    this.consumptionCompareBanner = consumptionCompareBanner;
    this.consumptionCompareYearSwitch = consumptionCompareYearSwitch;
    this.consumptionCompareYearText = consumptionCompareYearText;
    this.consumptionComparison = consumptionComparison;
    this.consumptionContainer = consumptionContainer;
    this.consumptionCounterUnit = consumptionCounterUnit;
    this.consumptionEmptyContainer = consumptionEmptyContainer;
    this.consumptionEmptyTryAgain = consumptionEmptyTryAgain;
    this.consumptionEnergyPicker = consumptionEnergyPicker;
    this.consumptionGasHeader = consumptionGasHeader;
    this.consumptionGuidelineEnd = consumptionGuidelineEnd;
    this.consumptionGuidelineStart = consumptionGuidelineStart;
    this.consumptionHeaderContainer = consumptionHeaderContainer;
    this.consumptionIntervalPicker = consumptionIntervalPicker;
    this.consumptionMiddleLine = consumptionMiddleLine;
    this.consumptionMiddleNumber = consumptionMiddleNumber;
    this.consumptionPriceButton = consumptionPriceButton;
    this.consumptionScrollView = consumptionScrollView;
    this.consumptionSelected = consumptionSelected;
    this.consumptionTitle = consumptionTitle;
    this.consumptionTopLine = consumptionTopLine;
    this.consumptionTopNumber = consumptionTopNumber;
    this.gasForecastImage = gasForecastImage;
    this.gasForecastText = gasForecastText;
    this.gasTableBody = gasTableBody;
    this.gasTableHeaderLeft = gasTableHeaderLeft;
    this.gasTableHeaderRight = gasTableHeaderRight;
    this.gasTableTitle = gasTableTitle;
    this.gasTableView = gasTableView;
    this.unit = unit;
  }

  /**
   * Returns the CoordinatorLayout root instead of a plain View, which is valid because bind builds
   * a binding only after casting the root to that type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is not attached; the caller
    // adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so LayoutInflater returns the inflated root itself,
    // whereas with true it would return the parent. The parent is passed only so suitable layout
    // parameters are created for the root.
    View root = inflater.inflate(R.layout.view_consumption, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewConsumptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search and never after, so when a lookup returns null and breaks
    // out of this block, id still names the view that failed. Later lookups are skipped, so only
    // the first absence in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, and its result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException here rather than the
      // missing-id error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerItems;
      RecyclerView bannerItems = ViewBindings.findChildViewById(rootView, id);
      if (bannerItems == null) {
        break missingId;
      }

      // The address picker, energy picker, counter, banner and other customviews types are matched
      // by class on assignment, so the layout must use these classes or subclasses of them under
      // these ids.
      id = R.id.consumptionAddressPicker;
      OrstedAddressPicker consumptionAddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (consumptionAddressPicker == null) {
        break missingId;
      }

      id = R.id.consumptionAmount;
      ConsumptionCounter consumptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (consumptionAmount == null) {
        break missingId;
      }

      id = R.id.consumptionBottomLine;
      View consumptionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionBottomLine == null) {
        break missingId;
      }

      id = R.id.consumptionBottomNumber;
      TextView consumptionBottomNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumptionBottomNumber == null) {
        break missingId;
      }

      id = R.id.consumptionChart;
      RecyclerView consumptionChart = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChart == null) {
        break missingId;
      }

      id = R.id.consumptionCompareBackground;
      View consumptionCompareBackground = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCompareBackground == null) {
        break missingId;
      }

      id = R.id.consumptionCompareBanner;
      CompareConsumptionBanner consumptionCompareBanner = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCompareBanner == null) {
        break missingId;
      }

      id = R.id.consumptionCompareYearSwitch;
      SwitchButton consumptionCompareYearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCompareYearSwitch == null) {
        break missingId;
      }

      id = R.id.consumptionCompareYearText;
      TextView consumptionCompareYearText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCompareYearText == null) {
        break missingId;
      }

      id = R.id.consumptionComparison;
      WebViewText consumptionComparison = ViewBindings.findChildViewById(rootView, id);
      if (consumptionComparison == null) {
        break missingId;
      }

      // Containers carry ids too and are required like the widgets. Views nested inside them are
      // still found directly from rootView, because each search covers all descendants of the
      // root.
      id = R.id.consumptionContainer;
      ConstraintLayout consumptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionContainer == null) {
        break missingId;
      }

      id = R.id.consumptionCounterUnit;
      TextView consumptionCounterUnit = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCounterUnit == null) {
        break missingId;
      }

      id = R.id.consumptionEmptyContainer;
      LinearLayout consumptionEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionEmptyContainer == null) {
        break missingId;
      }

      id = R.id.consumptionEmptyTryAgain;
      TextView consumptionEmptyTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (consumptionEmptyTryAgain == null) {
        break missingId;
      }

      id = R.id.consumptionEnergyPicker;
      OrstedEnergyTypePicker consumptionEnergyPicker = ViewBindings.findChildViewById(rootView, id);
      if (consumptionEnergyPicker == null) {
        break missingId;
      }

      id = R.id.consumptionGasHeader;
      TextView consumptionGasHeader = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGasHeader == null) {
        break missingId;
      }

      id = R.id.consumptionGuidelineEnd;
      Guideline consumptionGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.consumptionGuidelineStart;
      Guideline consumptionGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (consumptionGuidelineStart == null) {
        break missingId;
      }

      id = R.id.consumptionHeaderContainer;
      ConstraintLayout consumptionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.consumptionIntervalPicker;
      SegmentedButton consumptionIntervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (consumptionIntervalPicker == null) {
        break missingId;
      }

      id = R.id.consumptionMiddleLine;
      View consumptionMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionMiddleLine == null) {
        break missingId;
      }

      id = R.id.consumptionMiddleNumber;
      TextView consumptionMiddleNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumptionMiddleNumber == null) {
        break missingId;
      }

      id = R.id.consumptionPriceButton;
      TwoWaysButton consumptionPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (consumptionPriceButton == null) {
        break missingId;
      }

      id = R.id.consumptionScrollView;
      NestedScrollView consumptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionScrollView == null) {
        break missingId;
      }

      id = R.id.consumptionSelected;
      View consumptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (consumptionSelected == null) {
        break missingId;
      }

      id = R.id.consumptionTitle;
      WebViewText consumptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTitle == null) {
        break missingId;
      }

      id = R.id.consumptionTopLine;
      View consumptionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTopLine == null) {
        break missingId;
      }

      id = R.id.consumptionTopNumber;
      TextView consumptionTopNumber = ViewBindings.findChildViewById(rootView, id);
      if (consumptionTopNumber == null) {
        break missingId;
      }

      id = R.id.gasForecastImage;
      ImageView gasForecastImage = ViewBindings.findChildViewById(rootView, id);
      if (gasForecastImage == null) {
        break missingId;
      }

      id = R.id.gasForecastText;
      TextView gasForecastText = ViewBindings.findChildViewById(rootView, id);
      if (gasForecastText == null) {
        break missingId;
      }

      id = R.id.gasTableBody;
      WebViewText gasTableBody = ViewBindings.findChildViewById(rootView, id);
      if (gasTableBody == null) {
        break missingId;
      }

      id = R.id.gasTableHeaderLeft;
      TextView gasTableHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (gasTableHeaderLeft == null) {
        break missingId;
      }

      id = R.id.gasTableHeaderRight;
      TextView gasTableHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (gasTableHeaderRight == null) {
        break missingId;
      }

      id = R.id.gasTableTitle;
      TextView gasTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (gasTableTitle == null) {
        break missingId;
      }

      id = R.id.gasTableView;
      RecyclerView gasTableView = ViewBindings.findChildViewById(rootView, id);
      if (gasTableView == null) {
        break missingId;
      }

      // Last lookup. If unit and gasTableView were both absent, gasTableView is reached first and
      // is the one named in the error.
      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ViewConsumptionBinding((CoordinatorLayout) rootView, appBarLayout, bannerItems,
          consumptionAddressPicker, consumptionAmount, consumptionBottomLine,
          consumptionBottomNumber, consumptionChart, consumptionCompareBackground,
          consumptionCompareBanner, consumptionCompareYearSwitch, consumptionCompareYearText,
          consumptionComparison, consumptionContainer, consumptionCounterUnit,
          consumptionEmptyContainer, consumptionEmptyTryAgain, consumptionEnergyPicker,
          consumptionGasHeader, consumptionGuidelineEnd, consumptionGuidelineStart,
          consumptionHeaderContainer, consumptionIntervalPicker, consumptionMiddleLine,
          consumptionMiddleNumber, consumptionPriceButton, consumptionScrollView,
          consumptionSelected, consumptionTitle, consumptionTopLine, consumptionTopNumber,
          gasForecastImage, gasForecastText, gasTableBody, gasTableHeaderLeft,
          gasTableHeaderRight, gasTableTitle, gasTableView, unit);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, such as
    // package:id/unit, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers of inflate and bind never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
