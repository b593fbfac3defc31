/*
 * Holds typed references to the views of the view_price layout, whose root is a ScrollView, so
 * callers read fields instead of calling findViewById. Both inflate overloads inflate that layout
 * and pass the result to bind. bind looks up every required child by id in a fixed order, then
 * either builds the holder or throws with the name of the first id it could not find. After
 * construction no reference is ever reassigned.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BannerView;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;
import com.zaldeto.zaldeto.customviews.ConsumptionCounter;
import com.zaldeto.zaldeto.customviews.SegmentedButton;
import com.suke.widget.SwitchButton;

public final class ViewPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field from here on is final and set exactly once in the constructor from the
   * values bind found, so none of them needs a null check.
   */
  @NonNull
  public final View dottedLine;

  @NonNull
  public final TextView forecastPrice;

  @NonNull
  public final View forecastSign;

  @NonNull
  public final View headerAccessibilityWrapper;

  @NonNull
  public final TextView itemHeader;

  @NonNull
  public final TextView itemSubHeader;

  @NonNull
  public final ConsumptionCounter priceAmount;

  @NonNull
  public final TextView priceAverage;

  @NonNull
  public final BannerView priceBanner;

  @NonNull
  public final RecyclerView priceChart;

  @NonNull
  public final ConstraintLayout priceChartContainer;

  @NonNull
  public final View priceCompareBackground;

  @NonNull
  public final ConstraintLayout priceContainerView;

  @NonNull
  public final View priceDescriptionBackground;

  @NonNull
  public final TextView priceDescriptionHeader;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, and the import decides which
   * class bind casts the found view to.
   */
  @NonNull
  public final Space priceDescriptionHeaderSpace;

  @NonNull
  public final TextView priceDescriptionText;

  @NonNull
  public final Space priceDescriptionTextSpace;

  @NonNull
  public final View priceSelected;

  /**
   * Comes from the com.suke.widget library rather than the platform or this app's customviews
   * package.
   */
  @NonNull
  public final SwitchButton priceShowPriceWithTransportSwitch;

  @NonNull
  public final TextView priceShowPriceWithTransportText;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final SegmentedButton resolutionPicker;

  @NonNull
  public final BottomSheetTopSection topSection;

  @NonNull
  public final TextView unitLabel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; the constructor itself stores the references without checking.
   */
  private ViewPriceBinding(@NonNull ScrollView rootView, @NonNull View dottedLine,
      @NonNull TextView forecastPrice, @NonNull View forecastSign,
      @NonNull View headerAccessibilityWrapper, @NonNull TextView itemHeader,
      @NonNull TextView itemSubHeader, @NonNull ConsumptionCounter priceAmount,
      @NonNull TextView priceAverage, @NonNull BannerView priceBanner,
      @NonNull RecyclerView priceChart, @NonNull ConstraintLayout priceChartContainer,
      @NonNull View priceCompareBackground, @NonNull ConstraintLayout priceContainerView,
      @NonNull View priceDescriptionBackground, @NonNull TextView priceDescriptionHeader,
      @NonNull Space priceDescriptionHeaderSpace, @NonNull TextView priceDescriptionText,
      @NonNull Space priceDescriptionTextSpace, @NonNull View priceSelected,
      @NonNull SwitchButton priceShowPriceWithTransportSwitch,
      @NonNull TextView priceShowPriceWithTransportText, @NonNull TextView priceUnit,
      @NonNull SegmentedButton resolutionPicker, @NonNull BottomSheetTopSection topSection,
      @NonNull TextView unitLabel) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.forecastPrice = forecastPrice;
    this.forecastSign = forecastSign;
    this.headerAccessibilityWrapper = headerAccessibilityWrapper;
    this.itemHeader = itemHeader;
    this.itemSubHeader = itemSubHeader;
    this.priceAmount = priceAmount;
    this.priceAverage = priceAverage;
    this.priceBanner = priceBanner;
    this.priceChart = priceChart;
    this.priceChartContainer = priceChartContainer;
    this.priceCompareBackground = priceCompareBackground;
    this.priceContainerView = priceContainerView;
    this.priceDescriptionBackground = priceDescriptionBackground;
    this.priceDescriptionHeader = priceDescriptionHeader;
    this.priceDescriptionHeaderSpace = priceDescriptionHeaderSpace;
    this.priceDescriptionText = priceDescriptionText;
    this.priceDescriptionTextSpace = priceDescriptionTextSpace;
    this.priceSelected = priceSelected;
    this.priceShowPriceWithTransportSwitch = priceShowPriceWithTransportSwitch;
    this.priceShowPriceWithTransportText = priceShowPriceWithTransportText;
    this.priceUnit = priceUnit;
    this.resolutionPicker = resolutionPicker;
    this.topSection = topSection;
    this.unitLabel = unitLabel;
  }

  /**
   * Returns the same root that was passed to bind, typed as ScrollView so callers can use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot derive layout params for the root from a
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params and never adds it; the add happens by hand below, and when attachToParent is
    // true parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * The cast of rootView to ScrollView happens only after all lookups succeed, so a root of
   * another type passes every lookup and then fails with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static ViewPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight past the constructor call. id is
    // assigned before each lookup, so after a break it still holds the id that came back null.
    missingId: {
      id = R.id.dottedLine;
      // The lookups do not depend on one another; their order matters only for which id is
      // reported when several are missing.
      View dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.forecastPrice;
      TextView forecastPrice = ViewBindings.findChildViewById(rootView, id);
      if (forecastPrice == null) {
        break missingId;
      }

      id = R.id.forecastSign;
      View forecastSign = ViewBindings.findChildViewById(rootView, id);
      if (forecastSign == null) {
        break missingId;
      }

      id = R.id.headerAccessibilityWrapper;
      View headerAccessibilityWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerAccessibilityWrapper == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.itemSubHeader;
      TextView itemSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemSubHeader == null) {
        break missingId;
      }

      id = R.id.priceAmount;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here instead of the missing-id exception.
      ConsumptionCounter priceAmount = ViewBindings.findChildViewById(rootView, id);
      if (priceAmount == null) {
        break missingId;
      }

      id = R.id.priceAverage;
      TextView priceAverage = ViewBindings.findChildViewById(rootView, id);
      if (priceAverage == null) {
        break missingId;
      }

      id = R.id.priceBanner;
      BannerView priceBanner = ViewBindings.findChildViewById(rootView, id);
      if (priceBanner == null) {
        break missingId;
      }

      id = R.id.priceChart;
      RecyclerView priceChart = ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceChartContainer;
      ConstraintLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceChartContainer == null) {
        break missingId;
      }

      id = R.id.priceCompareBackground;
      View priceCompareBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceCompareBackground == null) {
        break missingId;
      }

      id = R.id.priceContainerView;
      ConstraintLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      id = R.id.priceDescriptionBackground;
      View priceDescriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionBackground == null) {
        break missingId;
      }

      id = R.id.priceDescriptionHeader;
      TextView priceDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.priceDescriptionHeaderSpace;
      Space priceDescriptionHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionHeaderSpace == null) {
        break missingId;
      }

      id = R.id.priceDescriptionText;
      TextView priceDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionText == null) {
        break missingId;
      }

      id = R.id.priceDescriptionTextSpace;
      Space priceDescriptionTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (priceDescriptionTextSpace == null) {
        break missingId;
      }

      id = R.id.priceSelected;
      View priceSelected = ViewBindings.findChildViewById(rootView, id);
      if (priceSelected == null) {
        break missingId;
      }

      id = R.id.priceShowPriceWithTransportSwitch;
      SwitchButton priceShowPriceWithTransportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priceShowPriceWithTransportSwitch == null) {
        break missingId;
      }

      id = R.id.priceShowPriceWithTransportText;
      TextView priceShowPriceWithTransportText = ViewBindings.findChildViewById(rootView, id);
      if (priceShowPriceWithTransportText == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.resolutionPicker;
      SegmentedButton resolutionPicker = ViewBindings.findChildViewById(rootView, id);
      if (resolutionPicker == null) {
        break missingId;
      }

      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the arguments follow the constructor
      // parameters one for one.
      return new ViewPriceBinding((ScrollView) rootView, dottedLine, forecastPrice, forecastSign,
          headerAccessibilityWrapper, itemHeader, itemSubHeader, priceAmount, priceAverage,
          priceBanner, priceChart, priceChartContainer, priceCompareBackground, priceContainerView,
          priceDescriptionBackground, priceDescriptionHeader, priceDescriptionHeaderSpace,
          priceDescriptionText, priceDescriptionTextSpace, priceSelected,
          priceShowPriceWithTransportSwitch, priceShowPriceWithTransportText, priceUnit,
          resolutionPicker, topSection, unitLabel);
    }
    // Turns the failing numeric id into its full resource name. If priceChart were the first
    // absent view, the first nine lookups would pass and the message would end with the package
    // name followed by :id/priceChart.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent, and the
    // exception is unchecked, so callers get no compile-time warning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
