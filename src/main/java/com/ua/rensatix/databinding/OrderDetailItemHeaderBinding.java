package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Typed references to the order detail header layout, including four Guidelines for the layout
 * edges. All views are required; a layout variant lacking any of them fails in bind().
 */
public final class OrderDetailItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ArmourTextView orderDetailsHeaderItemCount;

  @NonNull
  public final ArmourTextView orderDetailsHeaderLabel;

  @NonNull
  public final ArmourTextView orderDetailsHeaderOrderStatusLabel;

  @NonNull
  public final ArmourTextView orderDetailsHeaderOrderStatusValue;

  @NonNull
  public final ArmourTextView orderDetailsHeaderOrderdate;

  @NonNull
  public final ArmourTextView orderDetailsHeaderOrderdateLabel;

  @NonNull
  public final ArmourTextView orderDetailsHeaderOrdernumber;

  @NonNull
  public final ArmourTextView orderDetailsHeaderTotal;

  @NonNull
  public final ArmourTextView orderDetailsHeaderTotalLabel;

  @NonNull
  public final ArmourTextView orderDetailsItemCountLabel;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  private OrderDetailItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull Guideline endGuide,
      @NonNull ArmourTextView orderDetailsHeaderItemCount,
      @NonNull ArmourTextView orderDetailsHeaderLabel,
      @NonNull ArmourTextView orderDetailsHeaderOrderStatusLabel,
      @NonNull ArmourTextView orderDetailsHeaderOrderStatusValue,
      @NonNull ArmourTextView orderDetailsHeaderOrderdate,
      @NonNull ArmourTextView orderDetailsHeaderOrderdateLabel,
      @NonNull ArmourTextView orderDetailsHeaderOrdernumber,
      @NonNull ArmourTextView orderDetailsHeaderTotal,
      @NonNull ArmourTextView orderDetailsHeaderTotalLabel,
      @NonNull ArmourTextView orderDetailsItemCountLabel, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.orderDetailsHeaderItemCount = orderDetailsHeaderItemCount;
    this.orderDetailsHeaderLabel = orderDetailsHeaderLabel;
    this.orderDetailsHeaderOrderStatusLabel = orderDetailsHeaderOrderStatusLabel;
    this.orderDetailsHeaderOrderStatusValue = orderDetailsHeaderOrderStatusValue;
    this.orderDetailsHeaderOrderdate = orderDetailsHeaderOrderdate;
    this.orderDetailsHeaderOrderdateLabel = orderDetailsHeaderOrderdateLabel;
    this.orderDetailsHeaderOrdernumber = orderDetailsHeaderOrdernumber;
    this.orderDetailsHeaderTotal = orderDetailsHeaderTotal;
    this.orderDetailsHeaderTotalLabel = orderDetailsHeaderTotalLabel;
    this.orderDetailsItemCountLabel = orderDetailsItemCountLabel;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.order_detail_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guidelines are looked up and required like visible views, so removing one from the layout
      // breaks binding.
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.order_details_header_item_count;
      ArmourTextView orderDetailsHeaderItemCount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderItemCount == null) {
        break missingId;
      }

      id = R.id.order_details_header_label;
      ArmourTextView orderDetailsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderLabel == null) {
        break missingId;
      }

      id = R.id.order_details_header_order_status_label;
      ArmourTextView orderDetailsHeaderOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderOrderStatusLabel == null) {
        break missingId;
      }

      id = R.id.order_details_header_order_status_value;
      ArmourTextView orderDetailsHeaderOrderStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderOrderStatusValue == null) {
        break missingId;
      }

      id = R.id.order_details_header_orderdate;
      ArmourTextView orderDetailsHeaderOrderdate = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderOrderdate == null) {
        break missingId;
      }

      id = R.id.order_details_header_orderdate_label;
      ArmourTextView orderDetailsHeaderOrderdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderOrderdateLabel == null) {
        break missingId;
      }

      id = R.id.order_details_header_ordernumber;
      ArmourTextView orderDetailsHeaderOrdernumber = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderOrdernumber == null) {
        break missingId;
      }

      id = R.id.order_details_header_total;
      ArmourTextView orderDetailsHeaderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderTotal == null) {
        break missingId;
      }

      id = R.id.order_details_header_total_label;
      ArmourTextView orderDetailsHeaderTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsHeaderTotalLabel == null) {
        break missingId;
      }

      id = R.id.order_details_item_count_label;
      ArmourTextView orderDetailsItemCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemCountLabel == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must stay a
      // ConstraintLayout.
      return new OrderDetailItemHeaderBinding((ConstraintLayout) rootView, bottomGuide, endGuide,
          orderDetailsHeaderItemCount, orderDetailsHeaderLabel, orderDetailsHeaderOrderStatusLabel,
          orderDetailsHeaderOrderStatusValue, orderDetailsHeaderOrderdate,
          orderDetailsHeaderOrderdateLabel, orderDetailsHeaderOrdernumber,
          orderDetailsHeaderTotal, orderDetailsHeaderTotalLabel, orderDetailsItemCountLabel,
          startGuide, topGuide);
    }
    // Reports only the first missing view; later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
