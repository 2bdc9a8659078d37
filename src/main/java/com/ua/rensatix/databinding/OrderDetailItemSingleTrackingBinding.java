package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.rensatix.R;

/**
 * Holds the views of order_detail_item_single_tracking; same shape as the multi-tracking binding
 * but bound to its own layout.
 */
public final class OrderDetailItemSingleTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton orderShipmentTrackingButton;

  private OrderDetailItemSingleTrackingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton orderShipmentTrackingButton) {
    this.rootView = rootView;
    this.orderShipmentTrackingButton = orderShipmentTrackingButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemSingleTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attaching later needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.order_detail_item_single_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemSingleTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button id is shared with the multi-tracking layout, so each binding still needs its
      // own matching layout.
      id = R.id.order_shipment_tracking_button;
      AppCompatButton orderShipmentTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderShipmentTrackingButton == null) {
        break missingId;
      }

      return new OrderDetailItemSingleTrackingBinding((LinearLayoutCompat) rootView,
          orderShipmentTrackingButton);
    }
    // Throws with the resource name so a layout lacking the button fails immediately.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
