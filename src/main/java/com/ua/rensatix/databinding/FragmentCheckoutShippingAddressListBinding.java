package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.rensatix.R;
import com.ua.rensatix.common.ui.view.AnimatedImageView;

/**
 * Holds the views of the shipping address list layout. Each view is looked up once in bind, so
 * callers use the fields and never search the tree again.
 */
public final class FragmentCheckoutShippingAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNewAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final AnimatedImageView loadingIndicator;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final RecyclerView shippingAddressList;

  @NonNull
  public final TextView shippingAddressTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCheckoutShippingAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNewAddress, @NonNull View divider,
      @NonNull AnimatedImageView loadingIndicator, @NonNull MaterialButton save,
      @NonNull RecyclerView shippingAddressList, @NonNull TextView shippingAddressTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.save = save;
    this.shippingAddressList = shippingAddressList;
    this.shippingAddressTitle = shippingAddressTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCheckoutShippingAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root. With true it would return
    // parent, and bind would search and cast the wrong view. Parent is still passed so its layout
    // params apply to root.
    View root = inflater.inflate(R.layout.fragment_checkout_shipping_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the seven required ids.
    return bind(root);
  }

  /**
   * Lookups stay under rootView. If an id occurs more than once there, only one match is bound.
   */
  @NonNull
  public static FragmentCheckoutShippingAddressListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.add_new_address;
      MaterialButton addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      AnimatedImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.shipping_address_list;
      RecyclerView shippingAddressList = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressList == null) {
        break missingId;
      }

      id = R.id.shipping_address_title;
      TextView shippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new FragmentCheckoutShippingAddressListBinding((ConstraintLayout) rootView,
          addNewAddress, divider, loadingIndicator, save, shippingAddressList,
          shippingAddressTitle, toolbar);
    }
    // Turns the integer id into its resource name, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
