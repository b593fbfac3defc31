/*
 * Binds the push-permission dialog layout to typed fields on a ConstraintLayout root: accept and
 * ask-later buttons, a WebViewText description and a title text view, with no toolbar. Both
 * inflate methods end in bind. bind checks the four children in order and creates the object only
 * when all of them exist, otherwise throwing an exception naming the first one absent.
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
import com.zaldeto.zaldeto.customviews.WebViewText;

public final class ViewPushDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pushDialogAccept;

  @NonNull
  public final Button pushDialogAskLater;

  @NonNull
  public final WebViewText pushDialogDescription;

  @NonNull
  public final TextView pushDialogTitle;

  private ViewPushDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pushDialogAccept, @NonNull Button pushDialogAskLater,
      @NonNull WebViewText pushDialogDescription, @NonNull TextView pushDialogTitle) {
    this.rootView = rootView;
    this.pushDialogAccept = pushDialogAccept;
    this.pushDialogAskLater = pushDialogAskLater;
    this.pushDialogDescription = pushDialogDescription;
    this.pushDialogTitle = pushDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view is returned detached and its root layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false resolves layout parameters without adding the view; the
    // manual addView below runs only for a true attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_push_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is pushDialogAccept, pushDialogAskLater, pushDialogDescription, then
    // pushDialogTitle, and id is set before each lookup. If only the ask-later button is missing,
    // the exception names pushDialogAskLater.
    missingId: {
      id = R.id.pushDialogAccept;
      Button pushDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (pushDialogAccept == null) {
        break missingId;
      }

      id = R.id.pushDialogAskLater;
      Button pushDialogAskLater = ViewBindings.findChildViewById(rootView, id);
      if (pushDialogAskLater == null) {
        break missingId;
      }

      id = R.id.pushDialogDescription;
      WebViewText pushDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (pushDialogDescription == null) {
        break missingId;
      }

      id = R.id.pushDialogTitle;
      TextView pushDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushDialogTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // here.
      return new ViewPushDialogBinding((ConstraintLayout) rootView, pushDialogAccept,
          pushDialogAskLater, pushDialogDescription, pushDialogTitle);
    }
    // Only reachable through a break, so id holds the ID of the missing view, which
    // getResourceName renders as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
