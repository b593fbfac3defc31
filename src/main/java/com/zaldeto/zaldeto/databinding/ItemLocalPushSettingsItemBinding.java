/*
 * Binds the item_local_push_settings_item layout, a ConstraintLayout root holding a Button and two
 * TextViews. inflate builds the tree and passes the root to bind. bind finds the three children in
 * order and throws, naming the first missing one, so the private constructor runs only after all
 * three are found.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

/**
 * ViewBinding class to allow type safe access to the UI for the corresponding resource
 */
@SuppressWarnings("unused")
public final class ItemLocalPushSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cancel_button and exposed under the camel-case name cancelButton.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  private ItemLocalPushSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView date, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.date = date;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPushSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static ItemLocalPushSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the item root is returned instead of parent; addView attaches it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_local_push_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ItemLocalPushSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; if cancel_button and date resolve but title does not, the
      // exception names title.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown after all
      // lookups succeed.
      return new ItemLocalPushSettingsItemBinding((ConstraintLayout) rootView, cancelButton, date,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
