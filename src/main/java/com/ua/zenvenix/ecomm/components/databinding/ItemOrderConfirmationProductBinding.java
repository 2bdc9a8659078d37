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
 * A ViewBinding implementation for item_order_confirmation_product.xml
 */
public final class ItemOrderConfirmationProductBinding implements ViewBinding {
    /**
     * The root is cast to LinearLayout in bind, so the layout's top-level element must stay a
     * LinearLayout or binding fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ArmourTextView orderConfirmationItemColor;

    @NonNull
    public final LinearLayout orderConfirmationItemHolder;

    @NonNull
    public final ImageView orderConfirmationItemProductImage;

    @NonNull
    public final RelativeLayout orderConfirmationItemProductImageHolder;

    @NonNull
    public final ArmourTextView orderConfirmationItemQuantity;

    @NonNull
    public final ArmourTextView orderConfirmationItemSize;

    @NonNull
    public final ArmourTextView orderConfirmationItemSku;

    @NonNull
    public final ArmourTextView orderConfirmationItemTitle;

    @NonNull
    public final ArmourTextView orderConfirmationItemTotalPrice;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private ItemOrderConfirmationProductBinding(@NonNull LinearLayout rootView,
            @NonNull ArmourTextView orderConfirmationItemColor,
            @NonNull LinearLayout orderConfirmationItemHolder,
            @NonNull ImageView orderConfirmationItemProductImage,
            @NonNull RelativeLayout orderConfirmationItemProductImageHolder,
            @NonNull ArmourTextView orderConfirmationItemQuantity,
            @NonNull ArmourTextView orderConfirmationItemSize,
            @NonNull ArmourTextView orderConfirmationItemSku,
            @NonNull ArmourTextView orderConfirmationItemTitle,
            @NonNull ArmourTextView orderConfirmationItemTotalPrice) {
        this.rootView = rootView;
        this.orderConfirmationItemColor = orderConfirmationItemColor;
        this.orderConfirmationItemHolder = orderConfirmationItemHolder;
        this.orderConfirmationItemProductImage = orderConfirmationItemProductImage;
        this.orderConfirmationItemProductImageHolder = orderConfirmationItemProductImageHolder;
        this.orderConfirmationItemQuantity = orderConfirmationItemQuantity;
        this.orderConfirmationItemSize = orderConfirmationItemSize;
        this.orderConfirmationItemSku = orderConfirmationItemSku;
        this.orderConfirmationItemTitle = orderConfirmationItemTitle;
        this.orderConfirmationItemTotalPrice = orderConfirmationItemTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderConfirmationProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from the root element are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view itself, so the returned root
        // is the inflated view and not the parent.
        View root = inflater.inflate(R.layout.item_order_confirmation_product, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationProductBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block exits early on the first missing view, so id then holds that view's id
        // for the error message; lookups run in the order listed and only the first gap is
        // reported.
        missingId: {
            id = R.id.order_confirmation_item_color;
            // findChildViewById searches below rootView, so a child with the same id elsewhere in
            // the hierarchy is not picked up.
            ArmourTextView orderConfirmationItemColor = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemColor == null) {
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

            id = R.id.order_confirmation_item_quantity;
            ArmourTextView orderConfirmationItemQuantity = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemQuantity == null) {
                break missingId;
            }

            id = R.id.order_confirmation_item_size;
            ArmourTextView orderConfirmationItemSize = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemSize == null) {
                break missingId;
            }

            id = R.id.order_confirmation_item_sku;
            ArmourTextView orderConfirmationItemSku = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemSku == null) {
                break missingId;
            }

            id = R.id.order_confirmation_item_title;
            ArmourTextView orderConfirmationItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemTitle == null) {
                break missingId;
            }

            id = R.id.order_confirmation_item_total_price;
            ArmourTextView orderConfirmationItemTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (orderConfirmationItemTotalPrice == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views; a root of another type
            // throws ClassCastException here.
            return new ItemOrderConfirmationProductBinding((LinearLayout) rootView,
                    orderConfirmationItemColor, orderConfirmationItemHolder,
                    orderConfirmationItemProductImage, orderConfirmationItemProductImageHolder,
                    orderConfirmationItemQuantity, orderConfirmationItemSize,
                    orderConfirmationItemSku, orderConfirmationItemTitle,
                    orderConfirmationItemTotalPrice);
        }
        // getResourceName turns the int id into its package:type/name form, so the message names
        // the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
