/*
 * Binds the consent-details layout to typed references. inflate builds the view tree from
 * R.layout.view_consent_details and hands its root to bind. bind looks up all eleven required
 * child views by id and either returns a binding holding them or throws, naming the first id it
 * could not find. Callers then reach the four SwitchButton toggles, four ExpandableView sections,
 * two TextViews and the top section through the public final fields, and the whole tree through
 * getRoot.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.BottomSheetTopSection;
import com.zaldeto.zaldeto.customviews.ExpandableView;
import com.zaldeto.zaldeto.customviews.SwitchButton;

/**
 * Instances come only from bind, since the constructor is private; each field is set once and
 * never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class ViewConsentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchButton consentDetailsFunctionalSwitch;

  @NonNull
  public final TextView consentDetailsHeaderTextView;

  @NonNull
  public final SwitchButton consentDetailsMarketingSwitch;

  @NonNull
  public final SwitchButton consentDetailsNecessarySwitch;

  @NonNull
  public final TextView consentDetailsPrimaryButton;

  @NonNull
  public final SwitchButton consentDetailsStatisticSwitch;

  @NonNull
  public final ExpandableView functionalExpandable;

  @NonNull
  public final ExpandableView marketingExpandable;

  @NonNull
  public final ExpandableView necessaryExpandable;

  @NonNull
  public final ExpandableView statisticExpandable;

  @NonNull
  public final BottomSheetTopSection topSection;

  /**
   * Arguments must come in the same order as the call at the end of bind. Several share a type
   * (four SwitchButtons, two TextViews, four ExpandableViews), so swapping two would still compile
   * but point fields at the wrong views.
   */
  private ViewConsentDetailsBinding(@NonNull ScrollView rootView,
      @NonNull SwitchButton consentDetailsFunctionalSwitch,
      @NonNull TextView consentDetailsHeaderTextView,
      @NonNull SwitchButton consentDetailsMarketingSwitch,
      @NonNull SwitchButton consentDetailsNecessarySwitch,
      @NonNull TextView consentDetailsPrimaryButton,
      @NonNull SwitchButton consentDetailsStatisticSwitch,
      @NonNull ExpandableView functionalExpandable, @NonNull ExpandableView marketingExpandable,
      @NonNull ExpandableView necessaryExpandable, @NonNull ExpandableView statisticExpandable,
      @NonNull BottomSheetTopSection topSection) {
    this.rootView = rootView;
    this.consentDetailsFunctionalSwitch = consentDetailsFunctionalSwitch;
    this.consentDetailsHeaderTextView = consentDetailsHeaderTextView;
    this.consentDetailsMarketingSwitch = consentDetailsMarketingSwitch;
    this.consentDetailsNecessarySwitch = consentDetailsNecessarySwitch;
    this.consentDetailsPrimaryButton = consentDetailsPrimaryButton;
    this.consentDetailsStatisticSwitch = consentDetailsStatisticSwitch;
    this.functionalExpandable = functionalExpandable;
    this.marketingExpandable = marketingExpandable;
    this.necessaryExpandable = necessaryExpandable;
    this.statisticExpandable = statisticExpandable;
    this.topSection = topSection;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, which holds because bind
   * casts the root to that type before building the binding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConsentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConsentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout parameters suited to it.
    // Attach is always false here so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.view_consent_details, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConsentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first missing view in listed order. For example, if only necessaryExpandable and
    // topSection are absent, the error names necessaryExpandable.
    missingId: {
      id = R.id.consentDetailsFunctionalSwitch;
      SwitchButton consentDetailsFunctionalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsFunctionalSwitch == null) {
        break missingId;
      }

      id = R.id.consentDetailsHeaderTextView;
      TextView consentDetailsHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.consentDetailsMarketingSwitch;
      SwitchButton consentDetailsMarketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsMarketingSwitch == null) {
        break missingId;
      }

      id = R.id.consentDetailsNecessarySwitch;
      SwitchButton consentDetailsNecessarySwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsNecessarySwitch == null) {
        break missingId;
      }

      id = R.id.consentDetailsPrimaryButton;
      TextView consentDetailsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsPrimaryButton == null) {
        break missingId;
      }

      id = R.id.consentDetailsStatisticSwitch;
      SwitchButton consentDetailsStatisticSwitch = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsStatisticSwitch == null) {
        break missingId;
      }

      id = R.id.functionalExpandable;
      ExpandableView functionalExpandable = ViewBindings.findChildViewById(rootView, id);
      if (functionalExpandable == null) {
        break missingId;
      }

      id = R.id.marketingExpandable;
      ExpandableView marketingExpandable = ViewBindings.findChildViewById(rootView, id);
      if (marketingExpandable == null) {
        break missingId;
      }

      id = R.id.necessaryExpandable;
      ExpandableView necessaryExpandable = ViewBindings.findChildViewById(rootView, id);
      if (necessaryExpandable == null) {
        break missingId;
      }

      id = R.id.statisticExpandable;
      ExpandableView statisticExpandable = ViewBindings.findChildViewById(rootView, id);
      if (statisticExpandable == null) {
        break missingId;
      }

      id = R.id.topSection;
      BottomSheetTopSection topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new ViewConsentDetailsBinding((ScrollView) rootView, consentDetailsFunctionalSwitch,
          consentDetailsHeaderTextView, consentDetailsMarketingSwitch,
          consentDetailsNecessarySwitch, consentDetailsPrimaryButton,
          consentDetailsStatisticSwitch, functionalExpandable, marketingExpandable,
          necessaryExpandable, statisticExpandable, topSection);
    }
    // getResourceName yields a string of the form package:id/entry, so the message reads like
    // Missing required view with ID: package:id/topSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
