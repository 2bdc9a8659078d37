package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Holds typed references to every view in the gift card order item layout. Each field is resolved
 * once in bind() and never reassigned, so holders can keep this object and skip repeated lookups.
 */
public final class OrderDetailItemGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardDeliveryDate;

  @NonNull
  public final Group orderDetailsEGiftCardDeliveryDateGroup;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardDeliveryDateValue;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardEmail;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardEmailValue;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardFrom;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardFromValue;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardTo;

  @NonNull
  public final ArmourTextView orderDetailsEGiftCardToValue;

  @NonNull
  public final ArmourTextView orderDetailsItemPrice;

  @NonNull
  public final ArmourTextView orderDetailsItemReturnsInfo;

  @NonNull
  public final View orderDetailsItemReturnsInfoDivider;

  @NonNull
  public final View orderDetailsItemSeparator;

  @NonNull
  public final ArmourTextView orderDetailsItemTitle;

  @NonNull
  public final AppCompatImageView orderDetailsProductImage;

  private OrderDetailItemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull ArmourTextView orderDetailsEGiftCardDeliveryDate,
      @NonNull Group orderDetailsEGiftCardDeliveryDateGroup,
      @NonNull ArmourTextView orderDetailsEGiftCardDeliveryDateValue,
      @NonNull ArmourTextView orderDetailsEGiftCardEmail,
      @NonNull ArmourTextView orderDetailsEGiftCardEmailValue,
      @NonNull ArmourTextView orderDetailsEGiftCardFrom,
      @NonNull ArmourTextView orderDetailsEGiftCardFromValue,
      @NonNull ArmourTextView orderDetailsEGiftCardTo,
      @NonNull ArmourTextView orderDetailsEGiftCardToValue,
      @NonNull ArmourTextView orderDetailsItemPrice,
      @NonNull ArmourTextView orderDetailsItemReturnsInfo,
      @NonNull View orderDetailsItemReturnsInfoDivider, @NonNull View orderDetailsItemSeparator,
      @NonNull ArmourTextView orderDetailsItemTitle,
      @NonNull AppCompatImageView orderDetailsProductImage) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.orderDetailsEGiftCardDeliveryDate = orderDetailsEGiftCardDeliveryDate;
    this.orderDetailsEGiftCardDeliveryDateGroup = orderDetailsEGiftCardDeliveryDateGroup;
    this.orderDetailsEGiftCardDeliveryDateValue = orderDetailsEGiftCardDeliveryDateValue;
    this.orderDetailsEGiftCardEmail = orderDetailsEGiftCardEmail;
    this.orderDetailsEGiftCardEmailValue = orderDetailsEGiftCardEmailValue;
    this.orderDetailsEGiftCardFrom = orderDetailsEGiftCardFrom;
    this.orderDetailsEGiftCardFromValue = orderDetailsEGiftCardFromValue;
    this.orderDetailsEGiftCardTo = orderDetailsEGiftCardTo;
    this.orderDetailsEGiftCardToValue = orderDetailsEGiftCardToValue;
    this.orderDetailsItemPrice = orderDetailsItemPrice;
    this.orderDetailsItemReturnsInfo = orderDetailsItemReturnsInfo;
    this.orderDetailsItemReturnsInfoDivider = orderDetailsItemReturnsInfoDivider;
    this.orderDetailsItemSeparator = orderDetailsItemSeparator;
    this.orderDetailsItemTitle = orderDetailsItemTitle;
    this.orderDetailsProductImage = orderDetailsProductImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand. The parent may be null only when attachToParent is false; otherwise addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in declaration order and stops at the first one not found.
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static OrderDetailItemGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the id that was not found.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_delivery_date;
      ArmourTextView orderDetailsEGiftCardDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardDeliveryDate == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_delivery_date_group;
      // A Group is looked up like any other child, so a layout without this Group fails here even
      // though the Group draws nothing itself.
      Group orderDetailsEGiftCardDeliveryDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardDeliveryDateGroup == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_delivery_date_value;
      ArmourTextView orderDetailsEGiftCardDeliveryDateValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardDeliveryDateValue == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_email;
      ArmourTextView orderDetailsEGiftCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardEmail == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_email_value;
      ArmourTextView orderDetailsEGiftCardEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardEmailValue == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_from;
      ArmourTextView orderDetailsEGiftCardFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardFrom == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_from_value;
      ArmourTextView orderDetailsEGiftCardFromValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardFromValue == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_to;
      ArmourTextView orderDetailsEGiftCardTo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardTo == null) {
        break missingId;
      }

      id = R.id.order_details_e_gift_card_to_value;
      ArmourTextView orderDetailsEGiftCardToValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsEGiftCardToValue == null) {
        break missingId;
      }

      id = R.id.order_details_item_price;
      ArmourTextView orderDetailsItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemPrice == null) {
        break missingId;
      }

      id = R.id.order_details_item_returns_info;
      ArmourTextView orderDetailsItemReturnsInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemReturnsInfo == null) {
        break missingId;
      }

      id = R.id.order_details_item_returns_info_divider;
      View orderDetailsItemReturnsInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemReturnsInfoDivider == null) {
        break missingId;
      }

      id = R.id.order_details_item_separator;
      View orderDetailsItemSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemSeparator == null) {
        break missingId;
      }

      id = R.id.order_details_item_title;
      ArmourTextView orderDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemTitle == null) {
        break missingId;
      }

      id = R.id.order_details_product_image;
      AppCompatImageView orderDetailsProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsProductImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view, which is what lets every
      // field carry @NonNull.
      return new OrderDetailItemGiftCardBinding((ConstraintLayout) rootView, guidelineEnd,
          orderDetailsEGiftCardDeliveryDate, orderDetailsEGiftCardDeliveryDateGroup,
          orderDetailsEGiftCardDeliveryDateValue, orderDetailsEGiftCardEmail,
          orderDetailsEGiftCardEmailValue, orderDetailsEGiftCardFrom,
          orderDetailsEGiftCardFromValue, orderDetailsEGiftCardTo, orderDetailsEGiftCardToValue,
          orderDetailsItemPrice, orderDetailsItemReturnsInfo, orderDetailsItemReturnsInfoDivider,
          orderDetailsItemSeparator, orderDetailsItemTitle, orderDetailsProductImage);
    }
    // id is the last id tried, so the message names the first missing view, for example "Missing
    // required view with ID: com.ua.rensatix:id/order_details_item_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
