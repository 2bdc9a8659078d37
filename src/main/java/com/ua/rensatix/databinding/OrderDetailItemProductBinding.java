package com.ua.rensatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;
import com.ua.rensatix.R;

/**
 * Holds the views of the order_detail_item_product layout; every field is required and the root
 * must be a ConstraintLayout.
 */
public final class OrderDetailItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ArmourTextView orderDetailsItemColor;

  @NonNull
  public final ArmourTextView orderDetailsItemColorValue;

  @NonNull
  public final ArmourTextView orderDetailsItemPrice;

  @NonNull
  public final ArmourTextView orderDetailsItemQuantity;

  @NonNull
  public final ArmourTextView orderDetailsItemQuantityValue;

  @NonNull
  public final ArmourTextView orderDetailsItemReturnsInfo;

  @NonNull
  public final View orderDetailsItemReturnsInfoDivider;

  @NonNull
  public final View orderDetailsItemSeparator;

  @NonNull
  public final ArmourTextView orderDetailsItemSize;

  @NonNull
  public final ArmourTextView orderDetailsItemSizeValue;

  @NonNull
  public final ArmourTextView orderDetailsItemSku;

  @NonNull
  public final ArmourTextView orderDetailsItemSkuValue;

  @NonNull
  public final ArmourTextView orderDetailsItemTitle;

  @NonNull
  public final AppCompatImageView orderDetailsProductImage;

  @NonNull
  public final MaterialButton writeAReview;

  private OrderDetailItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull ArmourTextView orderDetailsItemColor,
      @NonNull ArmourTextView orderDetailsItemColorValue,
      @NonNull ArmourTextView orderDetailsItemPrice,
      @NonNull ArmourTextView orderDetailsItemQuantity,
      @NonNull ArmourTextView orderDetailsItemQuantityValue,
      @NonNull ArmourTextView orderDetailsItemReturnsInfo,
      @NonNull View orderDetailsItemReturnsInfoDivider, @NonNull View orderDetailsItemSeparator,
      @NonNull ArmourTextView orderDetailsItemSize,
      @NonNull ArmourTextView orderDetailsItemSizeValue,
      @NonNull ArmourTextView orderDetailsItemSku,
      @NonNull ArmourTextView orderDetailsItemSkuValue,
      @NonNull ArmourTextView orderDetailsItemTitle,
      @NonNull AppCompatImageView orderDetailsProductImage,
      @NonNull MaterialButton writeAReview) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.orderDetailsItemColor = orderDetailsItemColor;
    this.orderDetailsItemColorValue = orderDetailsItemColorValue;
    this.orderDetailsItemPrice = orderDetailsItemPrice;
    this.orderDetailsItemQuantity = orderDetailsItemQuantity;
    this.orderDetailsItemQuantityValue = orderDetailsItemQuantityValue;
    this.orderDetailsItemReturnsInfo = orderDetailsItemReturnsInfo;
    this.orderDetailsItemReturnsInfoDivider = orderDetailsItemReturnsInfoDivider;
    this.orderDetailsItemSeparator = orderDetailsItemSeparator;
    this.orderDetailsItemSize = orderDetailsItemSize;
    this.orderDetailsItemSizeValue = orderDetailsItemSizeValue;
    this.orderDetailsItemSku = orderDetailsItemSku;
    this.orderDetailsItemSkuValue = orderDetailsItemSkuValue;
    this.orderDetailsItemTitle = orderDetailsItemTitle;
    this.orderDetailsProductImage = orderDetailsProductImage;
    this.writeAReview = writeAReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params sized for that container, while false defers
    // attaching to the caller's choice.
    View root = inflater.inflate(R.layout.order_detail_item_product, parent, false);
    // When true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemProductBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first one absent stops the search, so later missing
    // views go unreported until that one exists.
    missingId: {
      // A Guideline is only a layout anchor but is still required, so removing it from the XML
      // makes bind throw.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.order_details_item_color;
      ArmourTextView orderDetailsItemColor = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemColor == null) {
        break missingId;
      }

      id = R.id.order_details_item_color_value;
      ArmourTextView orderDetailsItemColorValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemColorValue == null) {
        break missingId;
      }

      id = R.id.order_details_item_price;
      ArmourTextView orderDetailsItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemPrice == null) {
        break missingId;
      }

      id = R.id.order_details_item_quantity;
      ArmourTextView orderDetailsItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemQuantity == null) {
        break missingId;
      }

      id = R.id.order_details_item_quantity_value;
      ArmourTextView orderDetailsItemQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemQuantityValue == null) {
        break missingId;
      }

      id = R.id.order_details_item_returns_info;
      ArmourTextView orderDetailsItemReturnsInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemReturnsInfo == null) {
        break missingId;
      }

      // The divider and separator are plain Views, so any view type with these ids satisfies the
      // lookup.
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

      id = R.id.order_details_item_size;
      ArmourTextView orderDetailsItemSize = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemSize == null) {
        break missingId;
      }

      id = R.id.order_details_item_size_value;
      ArmourTextView orderDetailsItemSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemSizeValue == null) {
        break missingId;
      }

      id = R.id.order_details_item_sku;
      ArmourTextView orderDetailsItemSku = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemSku == null) {
        break missingId;
      }

      id = R.id.order_details_item_sku_value;
      ArmourTextView orderDetailsItemSkuValue = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemSkuValue == null) {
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

      id = R.id.write_a_review;
      MaterialButton writeAReview = ViewBindings.findChildViewById(rootView, id);
      if (writeAReview == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; another root type
      // throws ClassCastException here rather than the missing-view error.
      return new OrderDetailItemProductBinding((ConstraintLayout) rootView, guidelineEnd,
          orderDetailsItemColor, orderDetailsItemColorValue, orderDetailsItemPrice,
          orderDetailsItemQuantity, orderDetailsItemQuantityValue, orderDetailsItemReturnsInfo,
          orderDetailsItemReturnsInfoDivider, orderDetailsItemSeparator, orderDetailsItemSize,
          orderDetailsItemSizeValue, orderDetailsItemSku, orderDetailsItemSkuValue,
          orderDetailsItemTitle, orderDetailsProductImage, writeAReview);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
