/*
 * Binds the view_item_consumption layout to typed, final references: its ConstraintLayout root and
 * nine child views found by id, so callers reach them without doing their own lookups. Both
 * inflate overloads end in bind. bind resolves the children in a fixed order and builds an
 * instance only after every lookup succeeds; the first absent id stops it with a
 * NullPointerException naming that id. The private constructor only stores what bind hands it, so
 * instances come only from bind or inflate.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.screens.price.chart.ChartSegmentView;
import com.xfinity.dahdit.DashedLine;

public final class ViewItemConsumptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View consumptionChartDiamond;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot() return the
   * same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout consumptionChartItemContainer;

  @NonNull
  public final View consumptionChartLine;

  @NonNull
  public final FrameLayout consumptionChartLineContainer;

  @NonNull
  public final DashedLine consumptionChartMidnightLine;

  @NonNull
  public final TextView consumptionChartText;

  @NonNull
  public final View consumptionChartTextBackground;

  @NonNull
  public final View consumptionForcastChartLine;

  @NonNull
  public final View priceSegmentBlockingView;

  @NonNull
  public final ChartSegmentView priceSegmentView;

  /**
   * Stores the references without checking them; it is private, so every argument arrives through
   * bind, which has already rejected any null lookup.
   */
  private ViewItemConsumptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View consumptionChartDiamond, @NonNull ConstraintLayout consumptionChartItemContainer,
      @NonNull View consumptionChartLine, @NonNull FrameLayout consumptionChartLineContainer,
      @NonNull DashedLine consumptionChartMidnightLine, @NonNull TextView consumptionChartText,
      @NonNull View consumptionChartTextBackground, @NonNull View consumptionForcastChartLine,
      @NonNull View priceSegmentBlockingView, @NonNull ChartSegmentView priceSegmentView) {
    this.rootView = rootView;
    this.consumptionChartDiamond = consumptionChartDiamond;
    this.consumptionChartItemContainer = consumptionChartItemContainer;
    this.consumptionChartLine = consumptionChartLine;
    this.consumptionChartLineContainer = consumptionChartLineContainer;
    this.consumptionChartMidnightLine = consumptionChartMidnightLine;
    this.consumptionChartText = consumptionChartText;
    this.consumptionChartTextBackground = consumptionChartTextBackground;
    this.consumptionForcastChartLine = consumptionForcastChartLine;
    this.priceSegmentBlockingView = priceSegmentBlockingView;
    this.priceSegmentView = priceSegmentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewItemConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate LayoutParams from the root's layout attributes.
    // Attaching here would make inflate return the parent, so attachment is done separately and
    // bind always gets the layout root.
    View root = inflater.inflate(R.layout.view_item_consumption, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemConsumptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Each step stores its id before searching, and the checks run top to bottom, so only the
    // first missing view is reported: if both consumptionChartLine and priceSegmentView were
    // absent, the message would name consumptionChartLine.
    missingId: {
      id = R.id.consumptionChartDiamond;
      View consumptionChartDiamond = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartDiamond == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout consumptionChartItemContainer = (ConstraintLayout) rootView;

      id = R.id.consumptionChartLine;
      View consumptionChartLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartLine == null) {
        break missingId;
      }

      id = R.id.consumptionChartLineContainer;
      FrameLayout consumptionChartLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartLineContainer == null) {
        break missingId;
      }

      id = R.id.consumptionChartMidnightLine;
      DashedLine consumptionChartMidnightLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartMidnightLine == null) {
        break missingId;
      }

      id = R.id.consumptionChartText;
      TextView consumptionChartText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartText == null) {
        break missingId;
      }

      id = R.id.consumptionChartTextBackground;
      View consumptionChartTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (consumptionChartTextBackground == null) {
        break missingId;
      }

      id = R.id.consumptionForcastChartLine;
      View consumptionForcastChartLine = ViewBindings.findChildViewById(rootView, id);
      if (consumptionForcastChartLine == null) {
        break missingId;
      }

      id = R.id.priceSegmentBlockingView;
      View priceSegmentBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (priceSegmentBlockingView == null) {
        break missingId;
      }

      id = R.id.priceSegmentView;
      ChartSegmentView priceSegmentView = ViewBindings.findChildViewById(rootView, id);
      if (priceSegmentView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; a second cast of the same root fills
      // rootView.
      return new ViewItemConsumptionBinding((ConstraintLayout) rootView, consumptionChartDiamond,
          consumptionChartItemContainer, consumptionChartLine, consumptionChartLineContainer,
          consumptionChartMidnightLine, consumptionChartText, consumptionChartTextBackground,
          consumptionForcastChartLine, priceSegmentBlockingView, priceSegmentView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // layout without one of these views fails at bind time instead of yielding a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
