/*
 * Binds the view_item_onboarding_counter layout, giving direct references to four TextViews under
 * a ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves counterNumberView, counterTextView, decrementButton and incrementButton in that order
 * and throws a NullPointerException naming the first one absent. No counting logic lives here;
 * whatever these views show or change is handled by the code that holds the binding.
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

public final class ViewItemOnboardingCounterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterNumberView;

  @NonNull
  public final TextView counterTextView;

  /**
   * Declared as TextView, not Button, so the view under this id only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView decrementButton;

  @NonNull
  public final TextView incrementButton;

  private ViewItemOnboardingCounterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterNumberView, @NonNull TextView counterTextView,
      @NonNull TextView decrementButton, @NonNull TextView incrementButton) {
    this.rootView = rootView;
    this.counterNumberView = counterNumberView;
    this.counterTextView = counterTextView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemOnboardingCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemOnboardingCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root is what gets bound; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_onboarding_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemOnboardingCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counterNumberView;
      TextView counterNumberView = ViewBindings.findChildViewById(rootView, id);
      if (counterNumberView == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      TextView decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      TextView incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      return new ViewItemOnboardingCounterBinding((ConstraintLayout) rootView, counterNumberView,
          counterTextView, decrementButton, incrementButton);
    }
    // id still holds the lookup that failed first, for example R.id.decrementButton when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
