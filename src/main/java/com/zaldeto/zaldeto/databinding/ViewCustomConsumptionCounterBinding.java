/*
 * Binds the consumption-counter layout, a ConstraintLayout root with one required TextView; bind
 * either returns a binding holding both or throws a NullPointerException naming the missing ID.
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

public final class ViewCustomConsumptionCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bind requires; a layout without it cannot be bound.
   */
  @NonNull
  public final TextView consumptionCounterAmount;

  private ViewCustomConsumptionCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consumptionCounterAmount) {
    this.rootView = rootView;
    this.consumptionCounterAmount = consumptionCounterAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomConsumptionCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the new root is added to parent, which must then be non-null;
   * otherwise parent only supplies layout parameters during inflation.
   */
  @NonNull
  public static ViewCustomConsumptionCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_consumption_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomConsumptionCounterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // There is only one check, so a failure here always reports consumptionCounterAmount's ID.
    missingId: {
      id = R.id.consumptionCounterAmount;
      TextView consumptionCounterAmount = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCounterAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewCustomConsumptionCounterBinding((ConstraintLayout) rootView,
          consumptionCounterAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
