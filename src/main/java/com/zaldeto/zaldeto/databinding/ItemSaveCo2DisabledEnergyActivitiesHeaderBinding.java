/*
 * Binds the item_save_co2_disabled_energy_activities_header layout: a ConstraintLayout root with a
 * subtitle and a title text view. Both inflate overloads reduce to bind. bind checks the subtitle
 * before the title and throws a NullPointerException naming the first absent one, so a returned
 * binding holds both views.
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

public final class ItemSaveCo2DisabledEnergyActivitiesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCO2ItemDisabledEnergyActivitiesSubtitle;

  @NonNull
  public final TextView saveCO2ItemDisabledEnergyActivitiesTitle;

  private ItemSaveCo2DisabledEnergyActivitiesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveCO2ItemDisabledEnergyActivitiesSubtitle,
      @NonNull TextView saveCO2ItemDisabledEnergyActivitiesTitle) {
    this.rootView = rootView;
    this.saveCO2ItemDisabledEnergyActivitiesSubtitle = saveCO2ItemDisabledEnergyActivitiesSubtitle;
    this.saveCO2ItemDisabledEnergyActivitiesTitle = saveCO2ItemDisabledEnergyActivitiesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it to
   * a container itself.
   */
  @NonNull
  public static ItemSaveCo2DisabledEnergyActivitiesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveCo2DisabledEnergyActivitiesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned root as the item
    // view itself. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_save_co2_disabled_energy_activities_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveCo2DisabledEnergyActivitiesHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The subtitle is checked first, so when both views are absent the error names the subtitle
      // ID.
      id = R.id.saveCO2ItemDisabledEnergyActivitiesSubtitle;
      TextView saveCO2ItemDisabledEnergyActivitiesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemDisabledEnergyActivitiesSubtitle == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemDisabledEnergyActivitiesTitle;
      TextView saveCO2ItemDisabledEnergyActivitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemDisabledEnergyActivitiesTitle == null) {
        break missingId;
      }

      // The subtitle comes before the title in the constructor arguments, matching the parameter
      // order. Swapping them would still compile, since both are TextView.
      return new ItemSaveCo2DisabledEnergyActivitiesHeaderBinding((ConstraintLayout) rootView,
          saveCO2ItemDisabledEnergyActivitiesSubtitle, saveCO2ItemDisabledEnergyActivitiesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
