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
 * Holds the nine child views of R.layout.item_order_confirmation_e_gift_card plus the root; bind
 * guarantees each is non-null.
 */
public final class ItemOrderConfirmationEGiftCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArmourTextView orderConfirmationItemEGcAmount;

  @NonNull
  public final ArmourTextView orderConfirmationItemEGcDeliveryDate;

  @NonNull
  public final ArmourTextView orderConfirmationItemEGcEmail;

  @NonNull
  public final ArmourTextView orderConfirmationItemEGcFrom;

  @NonNull
  public final ArmourTextView orderConfirmationItemEGcTo;

  @NonNull
  public final LinearLayout orderConfirmationItemHolder;

  @NonNull
  public final ImageView orderConfirmationItemProductImage;

  @NonNull
  public final RelativeLayout orderConfirmationItemProductImageHolder;

  @NonNull
  public final ArmourTextView orderConfirmationItemTitle;

  private ItemOrderConfirmationEGiftCardBinding(@NonNull LinearLayout rootView,
      @NonNull ArmourTextView orderConfirmationItemEGcAmount,
      @NonNull ArmourTextView orderConfirmationItemEGcDeliveryDate,
      @NonNull ArmourTextView orderConfirmationItemEGcEmail,
      @NonNull ArmourTextView orderConfirmationItemEGcFrom,
      @NonNull ArmourTextView orderConfirmationItemEGcTo,
      @NonNull LinearLayout orderConfirmationItemHolder,
      @NonNull ImageView orderConfirmationItemProductImage,
      @NonNull RelativeLayout orderConfirmationItemProductImageHolder,
      @NonNull ArmourTextView orderConfirmationItemTitle) {
    this.rootView = rootView;
    this.orderConfirmationItemEGcAmount = orderConfirmationItemEGcAmount;
    this.orderConfirmationItemEGcDeliveryDate = orderConfirmationItemEGcDeliveryDate;
    this.orderConfirmationItemEGcEmail = orderConfirmationItemEGcEmail;
    this.orderConfirmationItemEGcFrom = orderConfirmationItemEGcFrom;
    this.orderConfirmationItemEGcTo = orderConfirmationItemEGcTo;
    this.orderConfirmationItemHolder = orderConfirmationItemHolder;
    this.orderConfirmationItemProductImage = orderConfirmationItemProductImage;
    this.orderConfirmationItemProductImageHolder = orderConfirmationItemProductImageHolder;
    this.orderConfirmationItemTitle = orderConfirmationItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationEGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationEGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; attaching is done by addView so
    // a null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_confirmation_e_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationEGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup so that a break out of this block leaves id set to
    // the view that was not found.
    missingId: {
      id = R.id.order_confirmation_item_e_gc_amount;
      ArmourTextView orderConfirmationItemEGcAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemEGcAmount == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_e_gc_delivery_date;
      ArmourTextView orderConfirmationItemEGcDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemEGcDeliveryDate == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_e_gc_email;
      ArmourTextView orderConfirmationItemEGcEmail = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemEGcEmail == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_e_gc_from;
      ArmourTextView orderConfirmationItemEGcFrom = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemEGcFrom == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_e_gc_to;
      ArmourTextView orderConfirmationItemEGcTo = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemEGcTo == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_holder;
      LinearLayout orderConfirmationItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemHolder == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_product_image;
      ImageView orderConfirmationItemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemProductImage == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_product_image_holder;
      RelativeLayout orderConfirmationItemProductImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemProductImageHolder == null) {
        break missingId;
      }

      id = R.id.order_confirmation_item_title;
      ArmourTextView orderConfirmationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type makes
      // bind throw ClassCastException rather than the missing-view error.
      return new ItemOrderConfirmationEGiftCardBinding((LinearLayout) rootView,
          orderConfirmationItemEGcAmount, orderConfirmationItemEGcDeliveryDate,
          orderConfirmationItemEGcEmail, orderConfirmationItemEGcFrom, orderConfirmationItemEGcTo,
          orderConfirmationItemHolder, orderConfirmationItemProductImage,
          orderConfirmationItemProductImageHolder, orderConfirmationItemTitle);
    }
    // Only reachable by break; getResourceName gives the readable name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
