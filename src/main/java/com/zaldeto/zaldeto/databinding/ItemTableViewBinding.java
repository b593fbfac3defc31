/*
 * Binds the item_table_view layout: a ConstraintLayout root with three TextViews. inflate builds
 * the layout and hands its root to bind. bind resolves the three views by id and returns a
 * complete instance, or throws naming the first id not found.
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

public final class ItemTableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView reason;

  private ItemTableViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView consumption,
      @NonNull TextView date, @NonNull TextView reason) {
    this.rootView = rootView;
    this.consumption = consumption;
    this.date = date;
    this.reason = reason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the returned view is the row root. The explicit
    // addView below attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is consumption, date, reason. id is set before each lookup so the error path
      // reports the one that failed.
      id = R.id.consumption;
      TextView consumption = ViewBindings.findChildViewById(rootView, id);
      if (consumption == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // All three lookups have passed at this point. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemTableViewBinding((ConstraintLayout) rootView, consumption, date, reason);
    }
    // This path is reached only through a break. Throwing here keeps null fields out of any
    // returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
