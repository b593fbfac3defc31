/*
 * Inflates or wraps the price_chart_y_line layout and holds its label TextView and its line View.
 * Both inflate overloads end in bind. bind looks up each child by id under the root, then either
 * builds the object or throws, so an instance only exists with both views found.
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

public final class PriceChartYLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceChartYAxisLabel;

  @NonNull
  public final View priceChartYAxisLine;

  private PriceChartYLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceChartYAxisLabel, @NonNull View priceChartYAxisLine) {
    this.rootView = rootView;
    this.priceChartYAxisLabel = priceChartYAxisLabel;
    this.priceChartYAxisLine = priceChartYAxisLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceChartYLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceChartYLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and not parent;
    // parent still supplies LayoutParams. When attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.price_chart_y_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceChartYLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // findChildViewById searches below rootView, and a view of the wrong class under this id
      // fails with ClassCastException on assignment instead of with the missing-id message.
      id = R.id.priceChartYAxisLabel;
      TextView priceChartYAxisLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceChartYAxisLabel == null) {
        break missingId;
      }

      id = R.id.priceChartYAxisLine;
      View priceChartYAxisLine = ViewBindings.findChildViewById(rootView, id);
      if (priceChartYAxisLine == null) {
        break missingId;
      }

      return new PriceChartYLineBinding((ConstraintLayout) rootView, priceChartYAxisLabel,
          priceChartYAxisLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
