package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binding for a shipment header: a RelativeLayout with status and title text views, both required.
 */
public final class ItemShipmentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArmourTextView orderShipmentStatus;

  @NonNull
  public final ArmourTextView orderShipmentTitle;

  private ItemShipmentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ArmourTextView orderShipmentStatus, @NonNull ArmourTextView orderShipmentTitle) {
    this.rootView = rootView;
    this.orderShipmentStatus = orderShipmentStatus;
    this.orderShipmentTitle = orderShipmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the RelativeLayout root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_shipment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Status is searched before title, so if both are missing the error names
    // order_shipment_status.
    missingId: {
      id = R.id.order_shipment_status;
      ArmourTextView orderShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderShipmentStatus == null) {
        break missingId;
      }

      id = R.id.order_shipment_title;
      ArmourTextView orderShipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderShipmentTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException after both children were
      // found.
      return new ItemShipmentTitleBinding((RelativeLayout) rootView, orderShipmentStatus,
          orderShipmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
