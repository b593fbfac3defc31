/*
 * Binds a layout that is inflated straight into a caller-supplied parent rather than under a root
 * of its own, so the binding's root is that parent. inflate adds the layout's views to parent, and
 * bind then finds the icon and the title beneath it. If either one is missing, a
 * NullPointerException naming its ID is thrown.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;

public final class ViewCustomBackTitleButtonBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent the views were inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView customBackIcon;

  @NonNull
  public final TextView customBackTitle;

  private ViewCustomBackTitleButtonBinding(@NonNull View rootView,
      @NonNull ImageView customBackIcon, @NonNull TextView customBackTitle) {
    this.rootView = rootView;
    this.customBackIcon = customBackIcon;
    this.customBackTitle = customBackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBackTitleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_custom_back_title_button, parent);
    // bind receives parent, not a newly created root, so its lookups search all of parent's
    // children, including any parent held before.
    return bind(parent);
  }

  @NonNull
  public static ViewCustomBackTitleButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.customBackIcon;
      ImageView customBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (customBackIcon == null) {
        break missingId;
      }

      id = R.id.customBackTitle;
      TextView customBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (customBackTitle == null) {
        break missingId;
      }

      return new ViewCustomBackTitleButtonBinding(rootView, customBackIcon, customBackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
