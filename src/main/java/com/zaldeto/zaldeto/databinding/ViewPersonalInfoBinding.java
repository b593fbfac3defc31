/*
 * Holds direct, typed references to the twenty-three views that R.layout.view_personal_info
 * exposes, including its CoordinatorLayout root. Both inflate overloads inflate that layout and
 * pass the root to bind, which is the single place instances are created. bind resolves twenty-two
 * child ids one after another, in the same order as the fields, and stops at the first absent one,
 * throwing with that id's resource name. The root is not looked up but cast, so rootView and
 * coordinatorLayout always refer to the same object. Every reference is fixed at construction;
 * nothing here changes afterwards.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedAddressPicker;
import com.zaldeto.zaldeto.customviews.ToolBar;
import com.zaldeto.zaldeto.customviews.UnderlineArrowButton;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewPersonalInfoBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final OrstedAddressPicker addressPicker;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final TextView changePasswordDescription;

  @NonNull
  public final TextView changePasswordHiddenValue;

  @NonNull
  public final TextView changePasswordTitle;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView moveForm;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Each of the four UnderlineArrowButton fields is resolved by its own id in bind; the field type
   * is the cast target applied to whatever view carries that id.
   */
  @NonNull
  public final UnderlineArrowButton personalInfoAccomodationHouseholdSize;

  @NonNull
  public final UnderlineArrowButton personalInfoAccomodationPreferredAddress;

  @NonNull
  public final TextView personalInfoAccomodationPreferredAddressTitle;

  @NonNull
  public final UnderlineArrowButton personalInfoAccomodationPrimaryMotivation;

  @NonNull
  public final TextView personalInfoAccomodationTitle;

  @NonNull
  public final UnderlineArrowButton personalInfoAccomodationType;

  @NonNull
  public final TextView personalInfoAddress;

  @NonNull
  public final TextView personalInfoCity;

  @NonNull
  public final TextView personalInfoName;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout or a subclass of it,
   * or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout personalInfoRelationshipContainer;

  @NonNull
  public final TextView personalInfoTitle;

  /**
   * Guideline fields are held like any other child; bind treats a missing guideline as fatal, just
   * as it does a missing button.
   */
  @NonNull
  public final Guideline profileInfoGuidelineEnd;

  @NonNull
  public final Guideline profileInfoGuidelineStart;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Arguments are positional and many share the TextView type, so this order must match the call
   * at the end of bind; swapping two TextView arguments would still compile but point the fields
   * at the wrong views.
   */
  private ViewPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull OrstedAddressPicker addressPicker, @NonNull AppBarLayout appbar,
      @NonNull Button changePasswordButton, @NonNull TextView changePasswordDescription,
      @NonNull TextView changePasswordHiddenValue, @NonNull TextView changePasswordTitle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView moveForm,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull UnderlineArrowButton personalInfoAccomodationHouseholdSize,
      @NonNull UnderlineArrowButton personalInfoAccomodationPreferredAddress,
      @NonNull TextView personalInfoAccomodationPreferredAddressTitle,
      @NonNull UnderlineArrowButton personalInfoAccomodationPrimaryMotivation,
      @NonNull TextView personalInfoAccomodationTitle,
      @NonNull UnderlineArrowButton personalInfoAccomodationType,
      @NonNull TextView personalInfoAddress, @NonNull TextView personalInfoCity,
      @NonNull TextView personalInfoName,
      @NonNull LinearLayout personalInfoRelationshipContainer, @NonNull TextView personalInfoTitle,
      @NonNull Guideline profileInfoGuidelineEnd, @NonNull Guideline profileInfoGuidelineStart,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.addressPicker = addressPicker;
    this.appbar = appbar;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordDescription = changePasswordDescription;
    this.changePasswordHiddenValue = changePasswordHiddenValue;
    this.changePasswordTitle = changePasswordTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.moveForm = moveForm;
    this.nestedScrollView = nestedScrollView;
    this.personalInfoAccomodationHouseholdSize = personalInfoAccomodationHouseholdSize;
    this.personalInfoAccomodationPreferredAddress = personalInfoAccomodationPreferredAddress;
    this.personalInfoAccomodationPreferredAddressTitle = personalInfoAccomodationPreferredAddressTitle;
    this.personalInfoAccomodationPrimaryMotivation = personalInfoAccomodationPrimaryMotivation;
    this.personalInfoAccomodationTitle = personalInfoAccomodationTitle;
    this.personalInfoAccomodationType = personalInfoAccomodationType;
    this.personalInfoAddress = personalInfoAddress;
    this.personalInfoCity = personalInfoCity;
    this.personalInfoName = personalInfoName;
    this.personalInfoRelationshipContainer = personalInfoRelationshipContainer;
    this.personalInfoTitle = personalInfoTitle;
    this.profileInfoGuidelineEnd = profileInfoGuidelineEnd;
    this.profileInfoGuidelineStart = profileInfoGuidelineStart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes produce no LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent;
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.view_personal_info, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the root is added only after inflation
      // has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Every failed lookup breaks out of this block to the error path; the block itself always ends
    // in a return, so code after it runs only on failure.
    missingId: {
      id = R.id.addressPicker;
      // findChildViewById returns a generic type, so the cast to the declared local type happens
      // at this assignment; a view of another class under this id throws ClassCastException
      // instead of reaching the missing-view path.
      OrstedAddressPicker addressPicker = ViewBindings.findChildViewById(rootView, id);
      if (addressPicker == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      Button changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordDescription;
      TextView changePasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordDescription == null) {
        break missingId;
      }

      id = R.id.changePasswordHiddenValue;
      TextView changePasswordHiddenValue = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordHiddenValue == null) {
        break missingId;
      }

      id = R.id.changePasswordTitle;
      TextView changePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTitle == null) {
        break missingId;
      }

      // No lookup and no id update: the root is reused, and a root of another type fails this cast
      // with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.moveForm;
      TextView moveForm = ViewBindings.findChildViewById(rootView, id);
      if (moveForm == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationHouseholdSize;
      // If several descendants share this id, findChildViewById returns the first match, searching
      // the root's children in order.
      UnderlineArrowButton personalInfoAccomodationHouseholdSize = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationHouseholdSize == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationPreferredAddress;
      UnderlineArrowButton personalInfoAccomodationPreferredAddress = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationPreferredAddress == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationPreferredAddressTitle;
      TextView personalInfoAccomodationPreferredAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationPreferredAddressTitle == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationPrimaryMotivation;
      UnderlineArrowButton personalInfoAccomodationPrimaryMotivation = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationPrimaryMotivation == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationTitle;
      TextView personalInfoAccomodationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationTitle == null) {
        break missingId;
      }

      id = R.id.personalInfoAccomodationType;
      UnderlineArrowButton personalInfoAccomodationType = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAccomodationType == null) {
        break missingId;
      }

      id = R.id.personalInfoAddress;
      TextView personalInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoAddress == null) {
        break missingId;
      }

      id = R.id.personalInfoCity;
      TextView personalInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCity == null) {
        break missingId;
      }

      id = R.id.personalInfoName;
      TextView personalInfoName = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoName == null) {
        break missingId;
      }

      id = R.id.personalInfoRelationshipContainer;
      // Only absence is checked here; whether the container already holds children is not
      // examined.
      LinearLayout personalInfoRelationshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoRelationshipContainer == null) {
        break missingId;
      }

      id = R.id.personalInfoTitle;
      TextView personalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoTitle == null) {
        break missingId;
      }

      id = R.id.profileInfoGuidelineEnd;
      // findChildViewById ignores visibility, so a guideline that is GONE still passes this check.
      Guideline profileInfoGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.profileInfoGuidelineStart;
      Guideline profileInfoGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoGuidelineStart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; rootView is cast again and yields the
      // same object as coordinatorLayout.
      return new ViewPersonalInfoBinding((CoordinatorLayout) rootView, addressPicker, appbar,
          changePasswordButton, changePasswordDescription, changePasswordHiddenValue,
          changePasswordTitle, coordinatorLayout, moveForm, nestedScrollView,
          personalInfoAccomodationHouseholdSize, personalInfoAccomodationPreferredAddress,
          personalInfoAccomodationPreferredAddressTitle, personalInfoAccomodationPrimaryMotivation,
          personalInfoAccomodationTitle, personalInfoAccomodationType, personalInfoAddress,
          personalInfoCity, personalInfoName, personalInfoRelationshipContainer,
          personalInfoTitle, profileInfoGuidelineEnd, profileInfoGuidelineStart, toolbar);
    }
    // For example, if moveForm is the first absent view, id still holds R.id.moveForm here, and
    // the message ends with its package:id/moveForm name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates to whoever called inflate or bind unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
