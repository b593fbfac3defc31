/*
 * Gives typed access to the customer-number texts and the two OrstedInput fields of the
 * custom_profile_relationship layout. Unlike a self-contained layout, inflate adds the layout's
 * views directly into a parent the caller must supply, and then binds against that parent. bind
 * finds the four children in order and throws, naming the first missing ID.
 */
package com.zaldeto.zaldeto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldeto.zaldeto.R;
import com.zaldeto.zaldeto.customviews.OrstedInput;

public final class CustomProfileRelationshipBinding implements ViewBinding {
  /**
   * This is typed as View rather than a specific layout class because it is whichever view was
   * passed to bind, which is the caller's parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView personalInfoCustomerNo;

  @NonNull
  public final TextView personalInfoCustomerNoLabel;

  @NonNull
  public final OrstedInput personalInfoEmail;

  @NonNull
  public final OrstedInput personalInfoPhone;

  private CustomProfileRelationshipBinding(@NonNull View rootView,
      @NonNull TextView personalInfoCustomerNo, @NonNull TextView personalInfoCustomerNoLabel,
      @NonNull OrstedInput personalInfoEmail, @NonNull OrstedInput personalInfoPhone) {
    this.rootView = rootView;
    this.personalInfoCustomerNo = personalInfoCustomerNo;
    this.personalInfoCustomerNoLabel = personalInfoCustomerNoLabel;
    this.personalInfoEmail = personalInfoEmail;
    this.personalInfoPhone = personalInfoPhone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at run time, so this check makes a null parent fail
    // with a clear message before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent
    // immediately.
    inflater.inflate(R.layout.custom_profile_relationship, parent);
    // The binding is built on the parent, so getRoot returns the caller's own view group and the
    // lookups search its subtree.
    return bind(parent);
  }

  @NonNull
  public static CustomProfileRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.personalInfoCustomerNo;
      TextView personalInfoCustomerNo = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCustomerNo == null) {
        break missingId;
      }

      id = R.id.personalInfoCustomerNoLabel;
      TextView personalInfoCustomerNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCustomerNoLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoEmail;
      OrstedInput personalInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmail == null) {
        break missingId;
      }

      id = R.id.personalInfoPhone;
      OrstedInput personalInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoPhone == null) {
        break missingId;
      }

      return new CustomProfileRelationshipBinding(rootView, personalInfoCustomerNo,
          personalInfoCustomerNoLabel, personalInfoEmail, personalInfoPhone);
    }
    // Reaching this point means one of the four lookups broke out, and id holds the ID of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
