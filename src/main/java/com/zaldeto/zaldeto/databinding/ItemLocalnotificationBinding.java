/*
 * Holds typed references to the three child views of the local-notification item layout, plus its
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate methods,
 * which all end in bind, or pass an already inflated view straight to bind. bind resolves each
 * child by ID and then either builds the instance or throws. Because the constructor is private
 * and bind is its only caller, a binding that exists has every field set.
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

public final class ItemLocalnotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button localNotificationButton;

  @NonNull
  public final TextView localNotificationDate;

  @NonNull
  public final TextView localNotificationTitle;

  private ItemLocalnotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button localNotificationButton, @NonNull TextView localNotificationDate,
      @NonNull TextView localNotificationTitle) {
    this.rootView = rootView;
    this.localNotificationButton = localNotificationButton;
    this.localNotificationDate = localNotificationDate;
    this.localNotificationTitle = localNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params. When attachToParent
   * is true the view is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static ItemLocalnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_localnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalnotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.localNotificationButton;
      Button localNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (localNotificationButton == null) {
        break missingId;
      }

      id = R.id.localNotificationDate;
      TextView localNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (localNotificationDate == null) {
        break missingId;
      }

      id = R.id.localNotificationTitle;
      TextView localNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (localNotificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemLocalnotificationBinding((ConstraintLayout) rootView, localNotificationButton,
          localNotificationDate, localNotificationTitle);
    }
    // id still holds the first lookup that failed, so only that one is reported. getResourceName
    // gives the package:type/entry form, so a missing button yields a name ending in
    // id/localNotificationButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
