package com.ua.zenvenix.ecomm.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ua.zenvenix.ecomm.components.R;
import com.ua.zenvenix.ecomm.components.common.ui.view.ArmourTextView;

/**
 * Holds the views of R.layout.item_gift_box_kit; all eleven views must exist or bind throws, so no
 * field is ever null.
 */
public final class ItemGiftBoxKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView giftBoxItemPrice;

  @NonNull
  public final ImageView giftBoxItemProductImage;

  @NonNull
  public final RelativeLayout giftBoxItemProductImageHolder;

  @NonNull
  public final ArmourTextView giftBoxItemProductName;

  @NonNull
  public final RelativeLayout giftBoxItemQuantityInfo;

  @NonNull
  public final LinearLayout giftBoxItemTopInfo;

  @NonNull
  public final LinearLayout giftBoxKitItem;

  @NonNull
  public final ArmourTextView giftBoxSizeInfo;

  @NonNull
  public final ArmourTextView quantityDecreaseButton;

  @NonNull
  public final ArmourTextView quantityIncreaseButton;

  @NonNull
  public final ArmourTextView quantityValue;

  private ItemGiftBoxKitBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView giftBoxItemPrice, @NonNull ImageView giftBoxItemProductImage,
      @NonNull RelativeLayout giftBoxItemProductImageHolder,
      @NonNull ArmourTextView giftBoxItemProductName,
      @NonNull RelativeLayout giftBoxItemQuantityInfo, @NonNull LinearLayout giftBoxItemTopInfo,
      @NonNull LinearLayout giftBoxKitItem, @NonNull ArmourTextView giftBoxSizeInfo,
      @NonNull ArmourTextView quantityDecreaseButton,
      @NonNull ArmourTextView quantityIncreaseButton, @NonNull ArmourTextView quantityValue) {
    this.rootView = rootView;
    this.giftBoxItemPrice = giftBoxItemPrice;
    this.giftBoxItemProductImage = giftBoxItemProductImage;
    this.giftBoxItemProductImageHolder = giftBoxItemProductImageHolder;
    this.giftBoxItemProductName = giftBoxItemProductName;
    this.giftBoxItemQuantityInfo = giftBoxItemQuantityInfo;
    this.giftBoxItemTopInfo = giftBoxItemTopInfo;
    this.giftBoxKitItem = giftBoxKitItem;
    this.giftBoxSizeInfo = giftBoxSizeInfo;
    this.quantityDecreaseButton = quantityDecreaseButton;
    this.quantityIncreaseButton = quantityIncreaseButton;
    this.quantityValue = quantityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBoxKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBoxKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching; addView below does
    // the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_box_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBoxKitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; id always holds the id of that
    // missing view when the block is left by break.
    missingId: {
      id = R.id.gift_box_item_price;
      ArmourTextView giftBoxItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemPrice == null) {
        break missingId;
      }

      id = R.id.gift_box_item_product_image;
      ImageView giftBoxItemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemProductImage == null) {
        break missingId;
      }

      id = R.id.gift_box_item_product_image_holder;
      RelativeLayout giftBoxItemProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemProductImageHolder == null) {
        break missingId;
      }

      id = R.id.gift_box_item_product_name;
      ArmourTextView giftBoxItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemProductName == null) {
        break missingId;
      }

      id = R.id.gift_box_item_quantity_info;
      RelativeLayout giftBoxItemQuantityInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemQuantityInfo == null) {
        break missingId;
      }

      id = R.id.gift_box_item_top_info;
      LinearLayout giftBoxItemTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxItemTopInfo == null) {
        break missingId;
      }

      // giftBoxKitItem is the root view itself, not a child lookup, so it cannot be missing and
      // needs no null check; it is the same object as rootView.
      LinearLayout giftBoxKitItem = (LinearLayout) rootView;

      id = R.id.gift_box_size_info;
      ArmourTextView giftBoxSizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftBoxSizeInfo == null) {
        break missingId;
      }

      id = R.id.quantity_decrease_button;
      ArmourTextView quantityDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityDecreaseButton == null) {
        break missingId;
      }

      id = R.id.quantity_increase_button;
      ArmourTextView quantityIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityIncreaseButton == null) {
        break missingId;
      }

      id = R.id.quantity_value;
      ArmourTextView quantityValue = ViewBindings.findChildViewById(rootView, id);
      if (quantityValue == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as giftBoxKitItem; the root must be a LinearLayout
      // or the casts fail.
      return new ItemGiftBoxKitBinding((LinearLayout) rootView, giftBoxItemPrice,
          giftBoxItemProductImage, giftBoxItemProductImageHolder, giftBoxItemProductName,
          giftBoxItemQuantityInfo, giftBoxItemTopInfo, giftBoxKitItem, giftBoxSizeInfo,
          quantityDecreaseButton, quantityIncreaseButton, quantityValue);
    }
    // Only reached after a break; the resource name of the first missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
