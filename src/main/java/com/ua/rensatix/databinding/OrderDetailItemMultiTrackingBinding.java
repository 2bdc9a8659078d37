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
 * Holds the views of the order_detail_item_multi_tracking layout, whose root must be a
 * LinearLayoutCompat.
 */
public final class OrderDetailItemMultiTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton orderShipmentTrackingButton;

  private OrderDetailItemMultiTrackingBinding(@NonNull LinearLayoutCompat rootView,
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
  public static OrderDetailItemMultiTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params still come from parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_detail_item_multi_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemMultiTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so on any miss the id of the first absent view is the
    // one reported.
    missingId: {
      id = R.id.order_shipment_tracking_button;
      AppCompatButton orderShipmentTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (orderShipmentTrackingButton == null) {
        break missingId;
      }

      return new OrderDetailItemMultiTrackingBinding((LinearLayoutCompat) rootView,
          orderShipmentTrackingButton);
    }
    // A missing required view is treated as a layout mismatch and fails fast with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
