package com.ua.rensatix.common.data

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.rensatix.R
import com.ua.rensatix.pdp.data.ProductDetailNavArg

/**
 * Each subtype passes its own layout resource as id, so id also tells the item kinds apart. Adding
 * a subtype means supplying a layout not already used here.
 */
sealed class OrderDetailItem(@LayoutRes val id: Int) {
    data class Cancel(val showCta: Boolean) : OrderDetailItem(R.layout.order_detail_item_cancel)

    data class Footer(
        val productCount: Int,
        val productTotal: String,
        val shippingAmount: String,
        val taxAmount: String,
        val giftCardAmount: String,
        val orderTotal: String
    ) : OrderDetailItem(R.layout.order_detail_item_footer)

    data class FulfillmentHeader(
        @DrawableRes val icon: Int,
        @StringRes val type: Int,
        @StringRes val status: Int
    ) : OrderDetailItem(R.layout.order_detail_item_fulfillment_header)

    data class FulfillmentStatus(
        @StringRes private val status: Int,
        val isBopis: Boolean,
        val estimatedDeliveryDate: String?,
        val itemQuantity: String,
        val storeName: String?,
        @StringRes val shippingTitle: Int,
        val shippingAddress: String
    ) : OrderDetailItem(R.layout.order_detail_item_fulfillment_status)

    data class GiftCard(
        val title: String,
        val sku: String,
        val recipientName: String,
        val recipientEmail: String,
        val fromName: String,
        val deliveryDate: String,
        val price: String,
        val assetName: String,
        val recipeCode: String
    ) : OrderDetailItem(R.layout.order_detail_item_gift_card)

    data class Header(
        @StringRes val status: Int,
        val orderNumber: String,
        val orderDate: String,
        private val arrival: String,
        val productCount: Int,
        val total: String,
        private val shippingAddress: String,
        val klarnaSplit: String
    ) : OrderDetailItem(R.layout.order_detail_item_header)

    data class LoyaltyHeader(@StringRes val text: Int) : OrderDetailItem(R.layout.order_detail_item_loyalty_header)

    data class LoyaltyPoints(val points: Int) : OrderDetailItem(R.layout.order_detail_item_loyalty_points)

    data class MultiTracking(val trackingUrl: String) : OrderDetailItem(R.layout.order_detail_item_multi_tracking)

    /**
     * salePrice is kept as a number beside the formatted price string, so numeric use does not
     * depend on parsing display text.
     */
    data class Product(
        val title: String,
        val sku: String,
        val styleColorSizeCode: ProductDetailNavArg.StyleColorSizeCode,
        val size: String,
        val color: String,
        val quantity: Int,
        val salePrice: Double,
        val price: String,
        val assetName: String,
        val recipeCode: String
    ) : OrderDetailItem(R.layout.order_detail_item_product)

    /**
     * size is a separate value from productList, and nothing here keeps the two in step.
     */
    data class Returns(val size: Int, val orderDetailNumber: String, val productList: List<OrderProductDTO>) :
        OrderDetailItem(R.layout.order_detail_item_returns)

    data class SingleTracking(val trackingUrl: String) : OrderDetailItem(R.layout.order_detail_item_single_tracking)
}
