/*
 * Gives typed access to the views of the item_save_co2_energy_activity_item layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the layout from resources
 * and pass its root to bind. bind looks up each required child by id and stops at the first one
 * that is absent; otherwise it returns a new instance. The instance holds a FrameLayout root plus
 * nineteen child views, all set once in the private constructor. A caller that already holds a
 * matching view tree can call bind directly, provided its root is a FrameLayout.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ItemSaveCo2EnergyActivityItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its type is FrameLayout because bind casts the view
   * it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set from one lookup in bind, and bind only builds an instance after every
   * lookup returned a view, so none of these fields is ever null. Fields typed as plain View offer
   * only the View API unless the caller casts them.
   */
  @NonNull
  public final TextView saveCO2ItemEnergyActivityActionButton;

  @NonNull
  public final ImageView saveCO2ItemEnergyActivityActionButtonIcon;

  @NonNull
  public final View saveCO2ItemEnergyActivityActionButtonWrapper;

  /**
   * One of two ConstraintLayout fields, the other being saveCO2ItemEnergyActivitySlidingLayout;
   * the layout must give these ids to ConstraintLayout elements, or bind fails when it assigns
   * them.
   */
  @NonNull
  public final ConstraintLayout saveCO2ItemEnergyActivityBehindLayout;

  @NonNull
  public final TextView saveCO2ItemEnergyActivityBehindLayoutEditTimeButton;

  @NonNull
  public final ImageView saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon;

  @NonNull
  public final View saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper;

  @NonNull
  public final View saveCO2ItemEnergyActivityBehindLayoutHide;

  @NonNull
  public final TextView saveCO2ItemEnergyActivityBehindLayoutHideButton;

  @NonNull
  public final ImageView saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon;

  @NonNull
  public final View saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper;

  @NonNull
  public final View saveCO2ItemEnergyActivityBehindLayoutTime;

  @NonNull
  public final View saveCO2ItemEnergyActivityDot;

  @NonNull
  public final TextView saveCO2ItemEnergyActivityDotLabel;

  @NonNull
  public final ImageView saveCO2ItemEnergyActivityIcon;

  @NonNull
  public final ConstraintLayout saveCO2ItemEnergyActivitySlidingLayout;

  @NonNull
  public final ImageView saveCO2ItemEnergyActivityTimeIcon;

  @NonNull
  public final TextView saveCO2ItemEnergyActivityTimeLabel;

  @NonNull
  public final TextView saveCO2ItemEnergyActivityTitle;

  /**
   * Only bind calls this constructor, after all lookups have passed, so it just stores its
   * arguments. Many parameters share the type View, TextView or ImageView, so swapping two in the
   * call inside bind would still compile and would silently wire the wrong view to a field.
   */
  private ItemSaveCo2EnergyActivityItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView saveCO2ItemEnergyActivityActionButton,
      @NonNull ImageView saveCO2ItemEnergyActivityActionButtonIcon,
      @NonNull View saveCO2ItemEnergyActivityActionButtonWrapper,
      @NonNull ConstraintLayout saveCO2ItemEnergyActivityBehindLayout,
      @NonNull TextView saveCO2ItemEnergyActivityBehindLayoutEditTimeButton,
      @NonNull ImageView saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon,
      @NonNull View saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper,
      @NonNull View saveCO2ItemEnergyActivityBehindLayoutHide,
      @NonNull TextView saveCO2ItemEnergyActivityBehindLayoutHideButton,
      @NonNull ImageView saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon,
      @NonNull View saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper,
      @NonNull View saveCO2ItemEnergyActivityBehindLayoutTime, @NonNull View saveCO2ItemEnergyActivityDot,
      @NonNull TextView saveCO2ItemEnergyActivityDotLabel, @NonNull ImageView saveCO2ItemEnergyActivityIcon,
      @NonNull ConstraintLayout saveCO2ItemEnergyActivitySlidingLayout,
      @NonNull ImageView saveCO2ItemEnergyActivityTimeIcon,
      @NonNull TextView saveCO2ItemEnergyActivityTimeLabel,
      @NonNull TextView saveCO2ItemEnergyActivityTitle) {
    this.rootView = rootView;
    this.saveCO2ItemEnergyActivityActionButton = saveCO2ItemEnergyActivityActionButton;
    this.saveCO2ItemEnergyActivityActionButtonIcon = saveCO2ItemEnergyActivityActionButtonIcon;
    this.saveCO2ItemEnergyActivityActionButtonWrapper = saveCO2ItemEnergyActivityActionButtonWrapper;
    this.saveCO2ItemEnergyActivityBehindLayout = saveCO2ItemEnergyActivityBehindLayout;
    this.saveCO2ItemEnergyActivityBehindLayoutEditTimeButton = saveCO2ItemEnergyActivityBehindLayoutEditTimeButton;
    this.saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon = saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon;
    this.saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper = saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper;
    this.saveCO2ItemEnergyActivityBehindLayoutHide = saveCO2ItemEnergyActivityBehindLayoutHide;
    this.saveCO2ItemEnergyActivityBehindLayoutHideButton = saveCO2ItemEnergyActivityBehindLayoutHideButton;
    this.saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon = saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon;
    this.saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper = saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper;
    this.saveCO2ItemEnergyActivityBehindLayoutTime = saveCO2ItemEnergyActivityBehindLayoutTime;
    this.saveCO2ItemEnergyActivityDot = saveCO2ItemEnergyActivityDot;
    this.saveCO2ItemEnergyActivityDotLabel = saveCO2ItemEnergyActivityDotLabel;
    this.saveCO2ItemEnergyActivityIcon = saveCO2ItemEnergyActivityIcon;
    this.saveCO2ItemEnergyActivitySlidingLayout = saveCO2ItemEnergyActivitySlidingLayout;
    this.saveCO2ItemEnergyActivityTimeIcon = saveCO2ItemEnergyActivityTimeIcon;
    this.saveCO2ItemEnergyActivityTimeLabel = saveCO2ItemEnergyActivityTimeLabel;
    this.saveCO2ItemEnergyActivityTitle = saveCO2ItemEnergyActivityTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveCo2EnergyActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveCo2EnergyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies the layout params.
    View root = inflater.inflate(R.layout.item_save_co2_energy_activity_item, parent, false);
    // Attaching is done as a separate step so the value returned is still the item root. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveCo2EnergyActivityItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error path below reports.
    int id;
    missingId: {
      // Lookups run in field order and each one sets id first. If both the action button and the
      // title are missing, only the action button's id is reported.
      id = R.id.saveCO2ItemEnergyActivityActionButton;
      // findChildViewById searches among the descendants of rootView. Its result type is taken
      // from the variable, so a view with the right id but a different class throws
      // ClassCastException at this assignment instead of taking the break.
      TextView saveCO2ItemEnergyActivityActionButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityActionButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityActionButtonIcon;
      ImageView saveCO2ItemEnergyActivityActionButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityActionButtonIcon == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityActionButtonWrapper;
      View saveCO2ItemEnergyActivityActionButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityActionButtonWrapper == null) {
        break missingId;
      }

      // The first ConstraintLayout lookup: a view with this id that is not a ConstraintLayout
      // fails here with ClassCastException rather than a missing-id error.
      id = R.id.saveCO2ItemEnergyActivityBehindLayout;
      ConstraintLayout saveCO2ItemEnergyActivityBehindLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayout == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutEditTimeButton;
      TextView saveCO2ItemEnergyActivityBehindLayoutEditTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutEditTimeButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon;
      ImageView saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper;
      View saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutHide;
      View saveCO2ItemEnergyActivityBehindLayoutHide = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutHide == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutHideButton;
      TextView saveCO2ItemEnergyActivityBehindLayoutHideButton = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutHideButton == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon;
      ImageView saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper;
      View saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityBehindLayoutTime;
      View saveCO2ItemEnergyActivityBehindLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityBehindLayoutTime == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityDot;
      View saveCO2ItemEnergyActivityDot = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityDot == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityDotLabel;
      TextView saveCO2ItemEnergyActivityDotLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityDotLabel == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityIcon;
      ImageView saveCO2ItemEnergyActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityIcon == null) {
        break missingId;
      }

      // The second ConstraintLayout lookup, with the same type rule as the one above.
      id = R.id.saveCO2ItemEnergyActivitySlidingLayout;
      ConstraintLayout saveCO2ItemEnergyActivitySlidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivitySlidingLayout == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityTimeIcon;
      ImageView saveCO2ItemEnergyActivityTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityTimeIcon == null) {
        break missingId;
      }

      id = R.id.saveCO2ItemEnergyActivityTimeLabel;
      TextView saveCO2ItemEnergyActivityTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityTimeLabel == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, control reaches the constructor call,
      // and the error path after the block is skipped.
      id = R.id.saveCO2ItemEnergyActivityTitle;
      TextView saveCO2ItemEnergyActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveCO2ItemEnergyActivityTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ItemSaveCo2EnergyActivityItemBinding((FrameLayout) rootView,
          saveCO2ItemEnergyActivityActionButton, saveCO2ItemEnergyActivityActionButtonIcon,
          saveCO2ItemEnergyActivityActionButtonWrapper, saveCO2ItemEnergyActivityBehindLayout,
          saveCO2ItemEnergyActivityBehindLayoutEditTimeButton,
          saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonIcon,
          saveCO2ItemEnergyActivityBehindLayoutEditTimeButtonWrapper,
          saveCO2ItemEnergyActivityBehindLayoutHide,
          saveCO2ItemEnergyActivityBehindLayoutHideButton,
          saveCO2ItemEnergyActivityBehindLayoutHideButtonIcon,
          saveCO2ItemEnergyActivityBehindLayoutHideButtonWrapper,
          saveCO2ItemEnergyActivityBehindLayoutTime, saveCO2ItemEnergyActivityDot,
          saveCO2ItemEnergyActivityDotLabel, saveCO2ItemEnergyActivityIcon,
          saveCO2ItemEnergyActivitySlidingLayout, saveCO2ItemEnergyActivityTimeIcon,
          saveCO2ItemEnergyActivityTimeLabel, saveCO2ItemEnergyActivityTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a readable
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
