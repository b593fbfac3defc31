/*
 * Wraps the view_save_co2_appliancies layout in typed references to its root, two header texts,
 * header container, recycler view and toolbar. Both inflate overloads build the view tree and hand
 * its root to bind, which looks up each required child by ID in turn. The first child not found
 * stops the lookups, and bind throws with that ID's resource name. A layout edit that renames or
 * removes one of these IDs therefore fails at bind time instead of leaving a null field.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.ToolBar;

public final class ViewSaveCo2ApplianciesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView saveCO2Header;

  @NonNull
  public final ConstraintLayout saveCO2HeaderContainer;

  @NonNull
  public final TextView saveCO2SubHeader;

  @NonNull
  public final RecyclerView saveCo2RecyclerView;

  @NonNull
  public final ToolBar toolbar;

  private ViewSaveCo2ApplianciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView saveCO2Header, @NonNull ConstraintLayout saveCO2HeaderContainer,
      @NonNull TextView saveCO2SubHeader, @NonNull RecyclerView saveCo2RecyclerView,
      @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.saveCO2Header = saveCO2Header;
    this.saveCO2HeaderContainer = saveCO2HeaderContainer;
    this.saveCO2SubHeader = saveCO2SubHeader;
    this.saveCo2RecyclerView = saveCo2RecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSaveCo2ApplianciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSaveCo2ApplianciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root.
    // Attaching is then done by hand, so the returned view is the layout's own root and not
    // parent.
    View root = inflater.inflate(R.layout.view_save_co2_appliancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveCo2ApplianciesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the child that
    // was missing.
    missingId: {
      id = R.id.saveCO2Header;
      TextView saveCO2Header = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2Header == null) {
        break missingId;
      }

      id = R.id.saveCO2HeaderContainer;
      ConstraintLayout saveCO2HeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2HeaderContainer == null) {
        break missingId;
      }

      id = R.id.saveCO2SubHeader;
      TextView saveCO2SubHeader = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2SubHeader == null) {
        break missingId;
      }

      id = R.id.saveCo2RecyclerView;
      RecyclerView saveCo2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (saveCo2RecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, and getRoot returns
      // it typed that way.
      return new ViewSaveCo2ApplianciesBinding((ConstraintLayout) rootView, saveCO2Header,
          saveCO2HeaderContainer, saveCO2SubHeader, saveCo2RecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
