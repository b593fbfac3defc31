/*
 * Inflates or wraps the save_co2 layout and exposes its views as public final fields, among them
 * custom widgets, three RecyclerViews and a price switch. Both inflate overloads end in bind. bind
 * looks up each id below the root in a fixed order. It either returns an object with every field
 * filled or throws a NullPointerException naming the first id it could not find, so code holding
 * an instance never has to check these fields for null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ConsumptionCounter;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.WebViewText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.suke.widget.SwitchButton;

public final class SaveCo2Binding implements ViewBinding {
  /**
   * rootView and the public root field refer to the same CoordinatorLayout, because bind fills
   * both by casting the single view it was given. getRoot returns this private reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final NestedScrollView consumptionScrollView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView energyDistributionRecyclerView;

  @NonNull
  public final TextView explanationButton;

  /**
   * The five percentLine fields pair a plain View with a TextView for each of 0, 25, 50, 75 and
   * 100. Each member of a pair is looked up on its own, so a layout that lacks only one number
   * still fails bind.
   */
  @NonNull
  public final View percentLine0;

  @NonNull
  public final TextView percentLine0Number;

  @NonNull
  public final View percentLine100;

  @NonNull
  public final TextView percentLine100Number;

  @NonNull
  public final View percentLine25;

  @NonNull
  public final TextView percentLine25Number;

  @NonNull
  public final View percentLine50;

  @NonNull
  public final TextView percentLine50Number;

  @NonNull
  public final View percentLine75;

  @NonNull
  public final TextView percentLine75Number;

  @NonNull
  public final ImageView priceContainerArrow;

  /**
   * priceSwitch is typed as the library SwitchButton, so the layout element with this id must be
   * that class or a subclass. Any other widget makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton priceSwitch;

  @NonNull
  public final TextView priceSwitchText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout priceTextContainer;

  /**
   * root is not searched for like the other fields: it is the root view itself, cast in bind.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout saveCO2HeaderContainer;

  /**
   * saveCo2AddressPicker, saveCo2Header, saveCo2Percentage and toolbar use the app's own view
   * classes. bind casts to these types, so replacing one of them in the layout with a stock widget
   * breaks binding at runtime.
   */
  @NonNull
  public final OrstedAddressPicker saveCo2AddressPicker;

  @NonNull
  public final WebViewText saveCo2Header;

  /**
   * saveCo2HeaderContentDescriptionContainer and selectedView are typed as plain View, so any view
   * class under their ids is accepted.
   */
  @NonNull
  public final View saveCo2HeaderContentDescriptionContainer;

  @NonNull
  public final ConsumptionCounter saveCo2Percentage;

  @NonNull
  public final TextView saveCo2PercentageUnit;

  @NonNull
  public final RecyclerView saveCo2RecyclerView;

  @NonNull
  public final View selectedView;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView unit;

  /**
   * The constructor is private and only stores its arguments. The order of its many parameters
   * must match the call at the end of bind exactly, because neighbouring parameters often share a
   * type such as View, TextView or RecyclerView, and a swap would still compile.
   */
  private SaveCo2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView bannerRecyclerView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull NestedScrollView consumptionScrollView, @NonNull ConstraintLayout container,
      @NonNull RecyclerView energyDistributionRecyclerView, @NonNull TextView explanationButton,
      @NonNull View percentLine0, @NonNull TextView percentLine0Number,
      @NonNull View percentLine100, @NonNull TextView percentLine100Number,
      @NonNull View percentLine25, @NonNull TextView percentLine25Number,
      @NonNull View percentLine50, @NonNull TextView percentLine50Number,
      @NonNull View percentLine75, @NonNull TextView percentLine75Number,
      @NonNull ImageView priceContainerArrow, @NonNull SwitchButton priceSwitch,
      @NonNull TextView priceSwitchText, @NonNull TextView priceText,
      @NonNull LinearLayout priceTextContainer, @NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout saveCO2HeaderContainer,
      @NonNull OrstedAddressPicker saveCo2AddressPicker, @NonNull WebViewText saveCo2Header,
      @NonNull View saveCo2HeaderContentDescriptionContainer,
      @NonNull ConsumptionCounter saveCo2Percentage, @NonNull TextView saveCo2PercentageUnit,
      @NonNull RecyclerView saveCo2RecyclerView, @NonNull View selectedView,
      @NonNull ToolBar toolbar, @NonNull TextView unit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerRecyclerView = bannerRecyclerView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.consumptionScrollView = consumptionScrollView;
    this.container = container;
    this.energyDistributionRecyclerView = energyDistributionRecyclerView;
    this.explanationButton = explanationButton;
    this.percentLine0 = percentLine0;
    this.percentLine0Number = percentLine0Number;
    this.percentLine100 = percentLine100;
    this.percentLine100Number = percentLine100Number;
    this.percentLine25 = percentLine25;
    this.percentLine25Number = percentLine25Number;
    this.percentLine50 = percentLine50;
    this.percentLine50Number = percentLine50Number;
    this.percentLine75 = percentLine75;
    this.percentLine75Number = percentLine75Number;
    this.priceContainerArrow = priceContainerArrow;
    this.priceSwitch = priceSwitch;
    this.priceSwitchText = priceSwitchText;
    this.priceText = priceText;
    this.priceTextContainer = priceTextContainer;
    this.root = root;
    this.saveCO2HeaderContainer = saveCO2HeaderContainer;
    this.saveCo2AddressPicker = saveCo2AddressPicker;
    this.saveCo2Header = saveCo2Header;
    this.saveCo2HeaderContentDescriptionContainer = saveCo2HeaderContentDescriptionContainer;
    this.saveCo2Percentage = saveCo2Percentage;
    this.saveCo2PercentageUnit = saveCo2PercentageUnit;
    this.saveCo2RecyclerView = saveCo2RecyclerView;
    this.selectedView = selectedView;
    this.toolbar = toolbar;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCo2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the save_co2 root are not applied until the caller adds the view with params
    // of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the result is always the layout's root, which bind
    // needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.save_co2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCo2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, and only full
    // success returns from inside. Reaching the throw therefore always means that id holds a view
    // that was not found.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the lookup that
      // failed.
      id = R.id.appBarLayout;
      // The result type of findChildViewById is inferred from the variable. A view of another
      // class under this id fails here with ClassCastException rather than with the missing-id
      // message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. When several ids are absent,
      // only the earliest in this order appears in the exception, and the later ones are never
      // checked.
      id = R.id.bannerRecyclerView;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.consumptionScrollView;
      NestedScrollView consumptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (consumptionScrollView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.energyDistributionRecyclerView;
      RecyclerView energyDistributionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (energyDistributionRecyclerView == null) {
        break missingId;
      }

      id = R.id.explanationButton;
      TextView explanationButton = ViewBindings.findChildViewById(rootView, id);
      if (explanationButton == null) {
        break missingId;
      }

      id = R.id.percentLine0;
      View percentLine0 = ViewBindings.findChildViewById(rootView, id);
      if (percentLine0 == null) {
        break missingId;
      }

      id = R.id.percentLine0Number;
      TextView percentLine0Number = ViewBindings.findChildViewById(rootView, id);
      if (percentLine0Number == null) {
        break missingId;
      }

      id = R.id.percentLine100;
      View percentLine100 = ViewBindings.findChildViewById(rootView, id);
      if (percentLine100 == null) {
        break missingId;
      }

      id = R.id.percentLine100Number;
      TextView percentLine100Number = ViewBindings.findChildViewById(rootView, id);
      if (percentLine100Number == null) {
        break missingId;
      }

      id = R.id.percentLine25;
      View percentLine25 = ViewBindings.findChildViewById(rootView, id);
      if (percentLine25 == null) {
        break missingId;
      }

      id = R.id.percentLine25Number;
      TextView percentLine25Number = ViewBindings.findChildViewById(rootView, id);
      if (percentLine25Number == null) {
        break missingId;
      }

      id = R.id.percentLine50;
      View percentLine50 = ViewBindings.findChildViewById(rootView, id);
      if (percentLine50 == null) {
        break missingId;
      }

      id = R.id.percentLine50Number;
      TextView percentLine50Number = ViewBindings.findChildViewById(rootView, id);
      if (percentLine50Number == null) {
        break missingId;
      }

      id = R.id.percentLine75;
      View percentLine75 = ViewBindings.findChildViewById(rootView, id);
      if (percentLine75 == null) {
        break missingId;
      }

      id = R.id.percentLine75Number;
      TextView percentLine75Number = ViewBindings.findChildViewById(rootView, id);
      if (percentLine75Number == null) {
        break missingId;
      }

      id = R.id.priceContainerArrow;
      ImageView priceContainerArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerArrow == null) {
        break missingId;
      }

      id = R.id.priceSwitch;
      SwitchButton priceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (priceSwitch == null) {
        break missingId;
      }

      id = R.id.priceSwitchText;
      TextView priceSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (priceSwitchText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.priceTextContainer;
      LinearLayout priceTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceTextContainer == null) {
        break missingId;
      }

      // The lookup only searches below the root, so the root field is taken by casting rootView. A
      // root that is not a CoordinatorLayout throws ClassCastException here, before the remaining
      // lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      // This id differs from the other saveCo2 ids only in letter case. Resource ids are
      // case-sensitive, so the layout must use this exact spelling.
      id = R.id.saveCO2HeaderContainer;
      ConstraintLayout saveCO2HeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2HeaderContainer == null) {
        break missingId;
      }

      id = R.id.saveCo2AddressPicker;
      OrstedAddressPicker saveCo2AddressPicker = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2AddressPicker == null) {
        break missingId;
      }

      id = R.id.saveCo2Header;
      WebViewText saveCo2Header = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2Header == null) {
        break missingId;
      }

      id = R.id.saveCo2HeaderContentDescriptionContainer;
      View saveCo2HeaderContentDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2HeaderContentDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.saveCo2Percentage;
      ConsumptionCounter saveCo2Percentage = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2Percentage == null) {
        break missingId;
      }

      id = R.id.saveCo2PercentageUnit;
      TextView saveCo2PercentageUnit = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2PercentageUnit == null) {
        break missingId;
      }

      id = R.id.saveCo2RecyclerView;
      RecyclerView saveCo2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2RecyclerView == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in root. The arguments
      // follow the constructor's parameter order one for one.
      return new SaveCo2Binding((CoordinatorLayout) rootView, appBarLayout, bannerRecyclerView,
          collapsingToolbarLayout, consumptionScrollView, container, energyDistributionRecyclerView,
          explanationButton, percentLine0, percentLine0Number, percentLine100,
          percentLine100Number, percentLine25, percentLine25Number, percentLine50,
          percentLine50Number, percentLine75, percentLine75Number, priceContainerArrow, priceSwitch,
          priceSwitchText, priceText, priceTextContainer, root, saveCO2HeaderContainer,
          saveCo2AddressPicker, saveCo2Header, saveCo2HeaderContentDescriptionContainer,
          saveCo2Percentage, saveCo2PercentageUnit, saveCo2RecyclerView, selectedView, toolbar,
          unit);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It runs
    // only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, so callers
    // either get every view or no object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
