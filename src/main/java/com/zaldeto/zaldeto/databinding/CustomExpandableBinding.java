/*
 * Holds typed references to six views found below the custom_expandable root: two
 * ConstraintLayouts, two TextViews, an ImageView and a WebViewText. inflate creates the tree under
 * an optional parent and passes its root to bind, which looks the views up in a fixed order. The
 * first lookup that returns null stops binding and throws a NullPointerException carrying that
 * view's resource name. Otherwise the constructor stores the views in final fields, so a caller
 * gets either a fully populated holder or none.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class CustomExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebViewText consentExplanationButton;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final ImageView contentExpandableArrow;

  @NonNull
  public final ConstraintLayout expandableContent;

  @NonNull
  public final ConstraintLayout expandableHeader;

  @NonNull
  public final TextView expandableHeaderText;

  private CustomExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebViewText consentExplanationButton, @NonNull TextView consentText,
      @NonNull ImageView contentExpandableArrow, @NonNull ConstraintLayout expandableContent,
      @NonNull ConstraintLayout expandableHeader, @NonNull TextView expandableHeaderText) {
    this.rootView = rootView;
    this.consentExplanationButton = consentExplanationButton;
    this.consentText = consentText;
    this.contentExpandableArrow = contentExpandableArrow;
    this.expandableContent = expandableContent;
    this.expandableHeader = expandableHeader;
    this.expandableHeaderText = expandableHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root even when a parent
    // supplies layout params. If attachToParent is true and parent is null, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and only the first gap is reported. For
    // example, if both consentText and expandableHeader are missing, id is set to R.id.consentText
    // at the second check and expandableHeader is never searched.
    missingId: {
      WebViewText consentExplanationButton = ViewBindings.findChildViewById(rootView, R.id.consentExplanationButton);
      if (consentExplanationButton == null) {
        id = R.id.consentExplanationButton;
        break missingId;
      }
      TextView consentText = ViewBindings.findChildViewById(rootView, R.id.consentText);
      if (consentText == null) {
        id = R.id.consentText;
        break missingId;
      }
      ImageView contentExpandableArrow = ViewBindings.findChildViewById(rootView, R.id.contentExpandableArrow);
      if (contentExpandableArrow == null) {
        id = R.id.contentExpandableArrow;
        break missingId;
      }
      ConstraintLayout expandableContent = ViewBindings.findChildViewById(rootView, R.id.expandableContent);
      if (expandableContent == null) {
        id = R.id.expandableContent;
        break missingId;
      }
      ConstraintLayout expandableHeader = ViewBindings.findChildViewById(rootView, R.id.expandableHeader);
      if (expandableHeader == null) {
        id = R.id.expandableHeader;
        break missingId;
      }
      TextView expandableHeaderText = ViewBindings.findChildViewById(rootView, R.id.expandableHeaderText);
      if (expandableHeaderText == null) {
        id = R.id.expandableHeaderText;
        break missingId;
      }
      // Reached only when all six lookups succeeded, so every view passed to the constructor is
      // non-null.
      return new CustomExpandableBinding((ConstraintLayout) rootView, consentExplanationButton,
          consentText, contentExpandableArrow, expandableContent, expandableHeader,
          expandableHeaderText);
    }
    // id always holds the R.id of the lookup that broke out, so getResourceName resolves a real
    // entry and the message ends in, for example, id/consentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
