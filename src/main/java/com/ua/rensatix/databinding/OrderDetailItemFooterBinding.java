package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Holds typed references to the views of the order detail footer layout, with the layout's
 * ConstraintLayout as the root. Every field is resolved once in bind, so a binding never exists
 * with a view missing.
 */
public final class OrderDetailItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArmourTextView orderDetailsFooterGiftcard;

  @NonNull
  public final Group orderDetailsFooterGiftcardGroup;

  @NonNull
  public final ArmourTextView orderDetailsFooterGiftcardLabel;

  @NonNull
  public final ArmourTextView orderDetailsFooterPromoDiscount;

  @NonNull
  public final ArmourTextView orderDetailsFooterPromoDiscountLabel;

  @NonNull
  public final ArmourTextView orderDetailsFooterShipping;

  @NonNull
  public final ArmourTextView orderDetailsFooterShippingLabel;

  @NonNull
  public final ArmourTextView orderDetailsFooterSubtotal;

  @NonNull
  public final ArmourTextView orderDetailsFooterSubtotalValue;

  @NonNull
  public final ArmourTextView orderDetailsFooterTaxes;

  @NonNull
  public final ArmourTextView orderDetailsFooterTaxesLabel;

  @NonNull
  public final ArmourTextView orderDetailsFooterTotal;

  @NonNull
  public final ArmourTextView orderDetailsFooterTotalLabel;

  private OrderDetailItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArmourTextView orderDetailsFooterGiftcard,
      @NonNull Group orderDetailsFooterGiftcardGroup,
      @NonNull ArmourTextView orderDetailsFooterGiftcardLabel,
      @NonNull ArmourTextView orderDetailsFooterPromoDiscount,
      @NonNull ArmourTextView orderDetailsFooterPromoDiscountLabel,
      @NonNull ArmourTextView orderDetailsFooterShipping,
      @NonNull ArmourTextView orderDetailsFooterShippingLabel,
      @NonNull ArmourTextView orderDetailsFooterSubtotal,
      @NonNull ArmourTextView orderDetailsFooterSubtotalValue,
      @NonNull ArmourTextView orderDetailsFooterTaxes,
      @NonNull ArmourTextView orderDetailsFooterTaxesLabel,
      @NonNull ArmourTextView orderDetailsFooterTotal,
      @NonNull ArmourTextView orderDetailsFooterTotalLabel) {
    this.rootView = rootView;
    this.orderDetailsFooterGiftcard = orderDetailsFooterGiftcard;
    this.orderDetailsFooterGiftcardGroup = orderDetailsFooterGiftcardGroup;
    this.orderDetailsFooterGiftcardLabel = orderDetailsFooterGiftcardLabel;
    this.orderDetailsFooterPromoDiscount = orderDetailsFooterPromoDiscount;
    this.orderDetailsFooterPromoDiscountLabel = orderDetailsFooterPromoDiscountLabel;
    this.orderDetailsFooterShipping = orderDetailsFooterShipping;
    this.orderDetailsFooterShippingLabel = orderDetailsFooterShippingLabel;
    this.orderDetailsFooterSubtotal = orderDetailsFooterSubtotal;
    this.orderDetailsFooterSubtotalValue = orderDetailsFooterSubtotalValue;
    this.orderDetailsFooterTaxes = orderDetailsFooterTaxes;
    this.orderDetailsFooterTaxesLabel = orderDetailsFooterTaxesLabel;
    this.orderDetailsFooterTotal = orderDetailsFooterTotal;
    this.orderDetailsFooterTotalLabel = orderDetailsFooterTotalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, even when a parent is given, so the
    // parent can still supply layout params. The view is then added by hand, which keeps bind
    // receiving the inflated root and not the parent.
    View root = inflater.inflate(R.layout.order_detail_item_footer, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView; a caller passing
    // null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported even when several are absent.
    missingId: {
      id = R.id.order_details_footer_giftcard;
      ArmourTextView orderDetailsFooterGiftcard = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterGiftcard == null) {
        break missingId;
      }

      // A Group is looked up like the text views, so removing it from the layout fails binding,
      // even though it only toggles the visibility of its members.
      id = R.id.order_details_footer_giftcard_group;
      Group orderDetailsFooterGiftcardGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterGiftcardGroup == null) {
        break missingId;
      }

      id = R.id.order_details_footer_giftcard_label;
      ArmourTextView orderDetailsFooterGiftcardLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterGiftcardLabel == null) {
        break missingId;
      }

      id = R.id.order_details_footer_promo_discount;
      ArmourTextView orderDetailsFooterPromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterPromoDiscount == null) {
        break missingId;
      }

      id = R.id.order_details_footer_promo_discount_label;
      ArmourTextView orderDetailsFooterPromoDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterPromoDiscountLabel == null) {
        break missingId;
      }

      id = R.id.order_details_footer_shipping;
      ArmourTextView orderDetailsFooterShipping = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterShipping == null) {
        break missingId;
      }

      id = R.id.order_details_footer_shipping_label;
      ArmourTextView orderDetailsFooterShippingLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterShippingLabel == null) {
        break missingId;
      }

      id = R.id.order_details_footer_subtotal;
      ArmourTextView orderDetailsFooterSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterSubtotal == null) {
        break missingId;
      }

      id = R.id.order_details_footer_subtotal_value;
      ArmourTextView orderDetailsFooterSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterSubtotalValue == null) {
        break missingId;
      }

      id = R.id.order_details_footer_taxes;
      ArmourTextView orderDetailsFooterTaxes = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterTaxes == null) {
        break missingId;
      }

      id = R.id.order_details_footer_taxes_label;
      ArmourTextView orderDetailsFooterTaxesLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterTaxesLabel == null) {
        break missingId;
      }

      id = R.id.order_details_footer_total;
      ArmourTextView orderDetailsFooterTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterTotal == null) {
        break missingId;
      }

      id = R.id.order_details_footer_total_label;
      ArmourTextView orderDetailsFooterTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsFooterTotalLabel == null) {
        break missingId;
      }

      return new OrderDetailItemFooterBinding((ConstraintLayout) rootView,
          orderDetailsFooterGiftcard, orderDetailsFooterGiftcardGroup,
          orderDetailsFooterGiftcardLabel, orderDetailsFooterPromoDiscount,
          orderDetailsFooterPromoDiscountLabel, orderDetailsFooterShipping,
          orderDetailsFooterShippingLabel, orderDetailsFooterSubtotal,
          orderDetailsFooterSubtotalValue, orderDetailsFooterTaxes, orderDetailsFooterTaxesLabel,
          orderDetailsFooterTotal, orderDetailsFooterTotalLabel);
    }
    // Reached only through a break, so id always holds the failing lookup. getResourceName turns
    // it into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
