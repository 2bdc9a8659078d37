package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Holds the views of the item_shipping_method layout, whose root must be a RelativeLayout because
 * bind casts it to one.
 */
public final class ItemShippingMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView shippingMethodArrival;

  @NonNull
  public final ArmourTextView shippingMethodPrice;

  @NonNull
  public final ImageView shippingMethodRadioButton;

  @NonNull
  public final ArmourTextView shippingMethodTitle;

  private ItemShippingMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView shippingMethodArrival, @NonNull ArmourTextView shippingMethodPrice,
      @NonNull ImageView shippingMethodRadioButton, @NonNull ArmourTextView shippingMethodTitle) {
    this.rootView = rootView;
    this.shippingMethodArrival = shippingMethodArrival;
    this.shippingMethodPrice = shippingMethodPrice;
    this.shippingMethodRadioButton = shippingMethodRadioButton;
    this.shippingMethodTitle = shippingMethodTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from the root tag are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses the parent for layout params; attaching happens below
    // so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_shipping_method, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingMethodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.shipping_method_arrival;
      ArmourTextView shippingMethodArrival = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodArrival == null) {
        break missingId;
      }

      id = R.id.shipping_method_price;
      ArmourTextView shippingMethodPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodPrice == null) {
        break missingId;
      }

      id = R.id.shipping_method_radio_button;
      ImageView shippingMethodRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodRadioButton == null) {
        break missingId;
      }

      id = R.id.shipping_method_title;
      ArmourTextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view message.
      return new ItemShippingMethodBinding((RelativeLayout) rootView, shippingMethodArrival,
          shippingMethodPrice, shippingMethodRadioButton, shippingMethodTitle);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
