/*
 * Binds a switch and its title text from the custom switch button layout, whose views are inflated
 * directly into a parent given by the caller. inflate attaches the layout's views to that parent
 * and binds the parent, so getRoot returns the caller's container. bind resolves the switch first
 * and then the title, and it throws an exception naming the first one it cannot find.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.zaldeto.zaldeto.R;

public final class ViewCustomSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchButton switchButtonButton;

  @NonNull
  public final TextView switchButtonTitle;

  private ViewCustomSwitchButtonBinding(@NonNull View rootView,
      @NonNull SwitchButton switchButtonButton, @NonNull TextView switchButtonTitle) {
    this.rootView = rootView;
    this.switchButtonButton = switchButtonButton;
    this.switchButtonTitle = switchButtonTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because it is both the inflation target and the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why parent, not the
    // inflater's return value, is passed to bind.
    inflater.inflate(R.layout.view_custom_switch_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomSwitchButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked before the title. If both are absent, the exception names the
      // switch, because id still holds the switch's value when the block is left.
      id = R.id.switchButtonButton;
      SwitchButton switchButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonButton == null) {
        break missingId;
      }

      id = R.id.switchButtonTitle;
      TextView switchButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonTitle == null) {
        break missingId;
      }

      return new ViewCustomSwitchButtonBinding(rootView, switchButtonButton, switchButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
