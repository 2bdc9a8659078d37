package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Binding for R.layout.item_shipping_address. Every child reference is non-null once built,
 * because bind refuses a layout missing any of them.
 */
public final class ItemShippingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressLine1;

  @NonNull
  public final AppCompatTextView defaultShippingAddressTitle;

  @NonNull
  public final AppCompatTextView fullName;

  @NonNull
  public final AppCompatImageView moreMenu;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemShippingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressLine1,
      @NonNull AppCompatTextView defaultShippingAddressTitle,
      @NonNull AppCompatTextView fullName, @NonNull AppCompatImageView moreMenu,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.addressLine1 = addressLine1;
    this.defaultShippingAddressTitle = defaultShippingAddressTitle;
    this.fullName = fullName;
    this.moreMenu = moreMenu;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so parent supplies layout params only;
    // attaching is done separately below so the returned root is always the item view itself.
    View root = inflater.inflate(R.layout.item_shipping_address, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite the annotation, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    // Lookups run in field order and the first missing view ends the block, so only that one id is
    // reported even if several are absent.
    missingId: {
      id = R.id.address_line1;
      AppCompatTextView addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      id = R.id.default_shipping_address_title;
      AppCompatTextView defaultShippingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingAddressTitle == null) {
        break missingId;
      }

      id = R.id.full_name;
      AppCompatTextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.more_menu;
      AppCompatImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ItemShippingAddressBinding((ConstraintLayout) rootView, addressLine1,
          defaultShippingAddressTitle, fullName, moreMenu, radioButton);
    }
    // Only reached through a break, at which point id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
