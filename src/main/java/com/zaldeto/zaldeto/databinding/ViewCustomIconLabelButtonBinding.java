/*
 * Binds the three views that the view_custom_icon_label_button layout inflates into a caller's
 * parent: two ImageViews and a TextView. inflate requires the parent, inflates into it and
 * attaches right away, then binds against that parent. Because of this, getRoot returns the
 * caller's parent rather than a view from the layout.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomIconLabelButtonBinding implements androidx.viewbinding.ViewBinding {
  /**
   * A plain View holding whatever bind was given; after inflate, that is the parent passed in.
   */
  @androidx.annotation.NonNull
  private final android.view.View rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iconLabelButtonArrow;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iconLabelButtonIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView iconLabelButtonTitle;

  private ViewCustomIconLabelButtonBinding(@androidx.annotation.NonNull android.view.View rootView,
      @androidx.annotation.NonNull android.widget.ImageView iconLabelButtonArrow,
      @androidx.annotation.NonNull android.widget.ImageView iconLabelButtonIcon,
      @androidx.annotation.NonNull android.widget.TextView iconLabelButtonTitle) {
    this.rootView = rootView;
    this.iconLabelButtonArrow = iconLabelButtonArrow;
    this.iconLabelButtonIcon = iconLabelButtonIcon;
    this.iconLabelButtonTitle = iconLabelButtonTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  /**
   * Offers only a parent-taking form, because the content is always inflated into an existing
   * container.
   */
  @androidx.annotation.NonNull
  public static ViewCustomIconLabelButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test throws with the message "parent"
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the content to it, so no addView
    // follows.
    inflater.inflate(R.layout.view_custom_icon_label_button, parent);
    // Binding parent means lookups cover all of parent's descendants, not just the ones this
    // layout added.
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static ViewCustomIconLabelButtonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // id holds the last looked-up view ID, reported when that view is missing.
    int id;
    missingId: {
      // The arrow, the icon and the title are looked up in that order; the first one that comes
      // back null leaves id on its ID, and the later lookups are skipped.
      id = R.id.iconLabelButtonArrow;
      android.widget.ImageView iconLabelButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelButtonArrow == null) {
        break missingId;
      }

      id = R.id.iconLabelButtonIcon;
      android.widget.ImageView iconLabelButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelButtonIcon == null) {
        break missingId;
      }

      id = R.id.iconLabelButtonTitle;
      android.widget.TextView iconLabelButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconLabelButtonTitle == null) {
        break missingId;
      }

      // No cast is needed, because the root is kept as a plain View.
      return new ViewCustomIconLabelButtonBinding(rootView, iconLabelButtonArrow, iconLabelButtonIcon,
          iconLabelButtonTitle);
    }
    // Converts the stored ID into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
