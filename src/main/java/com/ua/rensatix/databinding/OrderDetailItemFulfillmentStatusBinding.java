package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Binding for the fulfillment status layout, with both the bopis and delivery groups and the
 * guidelines. All of them must exist in the layout, even the guidelines and groups that only shape
 * or toggle other views.
 */
public final class OrderDetailItemFulfillmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group bopis;

  @NonNull
  public final Group delivery;

  @NonNull
  public final ArmourTextView deliveryDate;

  @NonNull
  public final ArmourTextView deliveryDateValue;

  @NonNull
  public final ArmourTextView destination;

  @NonNull
  public final ArmourTextView destinationValue;

  @NonNull
  public final ArmourTextView items;

  @NonNull
  public final ArmourTextView itemsValue;

  @NonNull
  public final Guideline leftGuide;

  /**
   * Declared as a plain View, so any view type may back order_separator without changing this
   * binding.
   */
  @NonNull
  public final View orderSeparator;

  @NonNull
  public final ArmourTextView pickupStore;

  @NonNull
  public final ArmourTextView pickupStoreValue;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final Guideline topGuide;

  private OrderDetailItemFulfillmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bopis, @NonNull Group delivery, @NonNull ArmourTextView deliveryDate,
      @NonNull ArmourTextView deliveryDateValue, @NonNull ArmourTextView destination,
      @NonNull ArmourTextView destinationValue, @NonNull ArmourTextView items,
      @NonNull ArmourTextView itemsValue, @NonNull Guideline leftGuide,
      @NonNull View orderSeparator, @NonNull ArmourTextView pickupStore,
      @NonNull ArmourTextView pickupStoreValue, @NonNull Guideline rightGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bopis = bopis;
    this.delivery = delivery;
    this.deliveryDate = deliveryDate;
    this.deliveryDateValue = deliveryDateValue;
    this.destination = destination;
    this.destinationValue = destinationValue;
    this.items = items;
    this.itemsValue = itemsValue;
    this.leftGuide = leftGuide;
    this.orderSeparator = orderSeparator;
    this.pickupStore = pickupStore;
    this.pickupStoreValue = pickupStoreValue;
    this.rightGuide = rightGuide;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemFulfillmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.order_detail_item_fulfillment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemFulfillmentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Both fulfillment groups are looked up every time, so a layout variant that drops either
      // bopis or delivery cannot be bound, even if only one is shown.
      id = R.id.bopis;
      Group bopis = ViewBindings.findChildViewById(rootView, id);
      if (bopis == null) {
        break missingId;
      }

      id = R.id.delivery;
      Group delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_date;
      ArmourTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_value;
      ArmourTextView deliveryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateValue == null) {
        break missingId;
      }

      id = R.id.destination;
      ArmourTextView destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_value;
      ArmourTextView destinationValue = ViewBindings.findChildViewById(rootView, id);
      if (destinationValue == null) {
        break missingId;
      }

      id = R.id.items;
      ArmourTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.items_value;
      ArmourTextView itemsValue = ViewBindings.findChildViewById(rootView, id);
      if (itemsValue == null) {
        break missingId;
      }

      // Guidelines are zero-size helpers, but they are still required here, so renaming one in the
      // layout breaks bind at runtime.
      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.order_separator;
      View orderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderSeparator == null) {
        break missingId;
      }

      id = R.id.pickup_store;
      ArmourTextView pickupStore = ViewBindings.findChildViewById(rootView, id);
      if (pickupStore == null) {
        break missingId;
      }

      id = R.id.pickup_store_value;
      ArmourTextView pickupStoreValue = ViewBindings.findChildViewById(rootView, id);
      if (pickupStoreValue == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      return new OrderDetailItemFulfillmentStatusBinding((ConstraintLayout) rootView, bopis,
          delivery, deliveryDate, deliveryDateValue, destination, destinationValue, items,
          itemsValue, leftGuide, orderSeparator, pickupStore, pickupStoreValue, rightGuide,
          topGuide);
    }
    // id still holds the first missing lookup; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
