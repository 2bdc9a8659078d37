package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binds the return_item_shipment_header layout: four text views plus two RelativeLayout
 * containers, all required, with a LinearLayout root.
 */
public final class ReturnItemShipmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView returnDetailsHeaderRefundDate;

  @NonNull
  public final RelativeLayout returnDetailsHeaderRefundDateContainer;

  @NonNull
  public final RelativeLayout returnDetailsHeaderRefundTotalContainer;

  @NonNull
  public final ArmourTextView returnDetailsHeaderRmaNumber;

  @NonNull
  public final ArmourTextView returnDetailsHeaderStatus;

  @NonNull
  public final ArmourTextView returnDetailsHeaderTotal;

  private ReturnItemShipmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView returnDetailsHeaderRefundDate,
      @NonNull RelativeLayout returnDetailsHeaderRefundDateContainer,
      @NonNull RelativeLayout returnDetailsHeaderRefundTotalContainer,
      @NonNull ArmourTextView returnDetailsHeaderRmaNumber,
      @NonNull ArmourTextView returnDetailsHeaderStatus,
      @NonNull ArmourTextView returnDetailsHeaderTotal) {
    this.rootView = rootView;
    this.returnDetailsHeaderRefundDate = returnDetailsHeaderRefundDate;
    this.returnDetailsHeaderRefundDateContainer = returnDetailsHeaderRefundDateContainer;
    this.returnDetailsHeaderRefundTotalContainer = returnDetailsHeaderRefundTotalContainer;
    this.returnDetailsHeaderRmaNumber = returnDetailsHeaderRmaNumber;
    this.returnDetailsHeaderStatus = returnDetailsHeaderStatus;
    this.returnDetailsHeaderTotal = returnDetailsHeaderTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnItemShipmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.return_item_shipment_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnItemShipmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its null check, so on break id names exactly the first view
    // not found; later views are not searched.
    missingId: {
      id = R.id.return_details_header_refund_date;
      ArmourTextView returnDetailsHeaderRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderRefundDate == null) {
        break missingId;
      }

      id = R.id.return_details_header_refund_date_container;
      // The containers are bound as RelativeLayout, so if the layout changes their type, the
      // lookup fails with a ClassCastException rather than returning null.
      RelativeLayout returnDetailsHeaderRefundDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderRefundDateContainer == null) {
        break missingId;
      }

      id = R.id.return_details_header_refund_total_container;
      RelativeLayout returnDetailsHeaderRefundTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderRefundTotalContainer == null) {
        break missingId;
      }

      id = R.id.return_details_header_rma_number;
      ArmourTextView returnDetailsHeaderRmaNumber = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderRmaNumber == null) {
        break missingId;
      }

      id = R.id.return_details_header_status;
      ArmourTextView returnDetailsHeaderStatus = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderStatus == null) {
        break missingId;
      }

      id = R.id.return_details_header_total;
      ArmourTextView returnDetailsHeaderTotal = ViewBindings.findChildViewById(rootView, id);
      if (returnDetailsHeaderTotal == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root cast requires a LinearLayout.
      return new ReturnItemShipmentHeaderBinding((LinearLayout) rootView,
          returnDetailsHeaderRefundDate, returnDetailsHeaderRefundDateContainer,
          returnDetailsHeaderRefundTotalContainer, returnDetailsHeaderRmaNumber,
          returnDetailsHeaderStatus, returnDetailsHeaderTotal);
    }
    // Shared failure path for every lookup above; it runs only after a break out of the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
