/*
 * Binds the price chart item layout: a ConstraintLayout root holding two ChartSegmentView charts,
 * two plain blocking Views, an indicator line, an average line and a saving-tip hour TextView.
 * inflate builds the tree and hands it to bind. bind finds the seven children by ID in a fixed
 * order and throws on the first one it cannot find, naming it. The root is exposed both as
 * getRoot() and as the root field.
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
import com.zaldeto.zaldeto.screens.price.chart.ChartSegmentView;

public final class ViewItemPriceChartBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chartBlockingView;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final View priceChartAverageLine;

  /**
   * Holds the same object as rootView, assigned by casting the root in bind, not by a child
   * lookup. It is distinct from the local variable named root in inflate, which is the freshly
   * inflated View.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView savingTipHourLabel;

  @NonNull
  public final ChartSegmentView withTransportChart;

  @NonNull
  public final View withTransportChartBlockingView;

  @NonNull
  public final ChartSegmentView withoutTransportChart;

  private ViewItemPriceChartBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View chartBlockingView, @NonNull final View indicatorLine,
      @NonNull final View priceChartAverageLine, @NonNull final ConstraintLayout root,
      @NonNull final TextView savingTipHourLabel,
      @NonNull final ChartSegmentView withTransportChart,
      @NonNull final View withTransportChartBlockingView,
      @NonNull final ChartSegmentView withoutTransportChart) {
    this.rootView = rootView;
    this.chartBlockingView = chartBlockingView;
    this.indicatorLine = indicatorLine;
    this.priceChartAverageLine = priceChartAverageLine;
    this.root = root;
    this.savingTipHourLabel = savingTipHourLabel;
    this.withTransportChart = withTransportChart;
    this.withTransportChartBlockingView = withTransportChartBlockingView;
    this.withoutTransportChart = withoutTransportChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPriceChartBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPriceChartBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation uses parent only for layout params. Attachment happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    final View root = inflater.inflate(R.layout.view_item_price_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPriceChartBinding bind(@NonNull final View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookup order is chartBlockingView, indicatorLine, priceChartAverageLine, savingTipHourLabel,
    // withTransportChart, withTransportChartBlockingView, withoutTransportChart. The first null
    // breaks out of the block, so with both chart views missing, only withTransportChart is
    // reported.
    missingId: {
      id = R.id.chartBlockingView;
      final View chartBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (chartBlockingView == null) {
        break missingId;
      }

      id = R.id.indicatorLine;
      final View indicatorLine = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.priceChartAverageLine;
      final View priceChartAverageLine = ViewBindings.findChildViewById(rootView, id);
      if (priceChartAverageLine == null) {
        break missingId;
      }

      // The root needs no null check because it is rootView itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.savingTipHourLabel;
      final TextView savingTipHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (savingTipHourLabel == null) {
        break missingId;
      }

      id = R.id.withTransportChart;
      final ChartSegmentView withTransportChart = ViewBindings.findChildViewById(rootView, id);
      if (withTransportChart == null) {
        break missingId;
      }

      id = R.id.withTransportChartBlockingView;
      final View withTransportChartBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (withTransportChartBlockingView == null) {
        break missingId;
      }

      id = R.id.withoutTransportChart;
      final ChartSegmentView withoutTransportChart = ViewBindings.findChildViewById(rootView, id);
      if (withoutTransportChart == null) {
        break missingId;
      }

      // Reached only after all seven children were found. rootView and root are passed as the same
      // object, once for getRoot() and once for the public field.
      return new ViewItemPriceChartBinding((ConstraintLayout) rootView, chartBlockingView,
          indicatorLine, priceChartAverageLine, root, savingTipHourLabel, withTransportChart,
          withTransportChartBlockingView, withoutTransportChart);
    }
    // id holds the ID of the lookup that failed, for example R.id.withoutTransportChart if only
    // that chart is absent. getResourceName turns it into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
