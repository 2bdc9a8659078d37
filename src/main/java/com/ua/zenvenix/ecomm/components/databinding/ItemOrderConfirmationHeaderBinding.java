package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Holds the five child views of R.layout.item_order_confirmation_header; bind fails unless all are
 * present, so none of the fields is null.
 */
public final class ItemOrderConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView klarnaPaymentBreakdownMessage;

  @NonNull
  public final ArmourTextView orderConfirmationEstimatedArrival;

  @NonNull
  public final ArmourTextView orderConfirmationOrderNumber;

  @NonNull
  public final ArmourTextView orderConfirmationPaidWith;

  @NonNull
  public final LinearLayout orderConfirmationPaidWithKlarna;

  private ItemOrderConfirmationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView klarnaPaymentBreakdownMessage,
      @NonNull ArmourTextView orderConfirmationEstimatedArrival,
      @NonNull ArmourTextView orderConfirmationOrderNumber,
      @NonNull ArmourTextView orderConfirmationPaidWith,
      @NonNull LinearLayout orderConfirmationPaidWithKlarna) {
    this.rootView = rootView;
    this.klarnaPaymentBreakdownMessage = klarnaPaymentBreakdownMessage;
    this.orderConfirmationEstimatedArrival = orderConfirmationEstimatedArrival;
    this.orderConfirmationOrderNumber = orderConfirmationOrderNumber;
    this.orderConfirmationPaidWith = orderConfirmationPaidWith;
    this.orderConfirmationPaidWithKlarna = orderConfirmationPaidWithKlarna;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; when requested the view is added afterwards, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_confirmation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup returning null breaks out with id still naming that view, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.klarna_payment_breakdown_message;
      ArmourTextView klarnaPaymentBreakdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (klarnaPaymentBreakdownMessage == null) {
        break missingId;
      }

      id = R.id.order_confirmation_estimated_arrival;
      ArmourTextView orderConfirmationEstimatedArrival = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationEstimatedArrival == null) {
        break missingId;
      }

      id = R.id.order_confirmation_order_number;
      ArmourTextView orderConfirmationOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationOrderNumber == null) {
        break missingId;
      }

      id = R.id.order_confirmation_paid_with;
      ArmourTextView orderConfirmationPaidWith = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationPaidWith == null) {
        break missingId;
      }

      id = R.id.order_confirmation_paid_with_klarna;
      LinearLayout orderConfirmationPaidWithKlarna = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationPaidWithKlarna == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must remain one.
      return new ItemOrderConfirmationHeaderBinding((LinearLayout) rootView,
          klarnaPaymentBreakdownMessage, orderConfirmationEstimatedArrival,
          orderConfirmationOrderNumber, orderConfirmationPaidWith, orderConfirmationPaidWithKlarna);
    }
    // Reached only through a break; the resource name of id is put in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
