package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.dto.common.AmountsDTO
import com.ua.zenvenix.ecomm.dto.common.EGiftCardDetailsDTO
import com.ua.zenvenix.ecomm.dto.order.FulfillmentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderDetailDTO
import com.ua.zenvenix.ecomm.dto.order.OrderPaymentInstrumentDTO
import com.ua.zenvenix.ecomm.dto.order.OrderProductDTO
import com.ua.zenvenix.ecomm.dto.order.OrderShipmentDTO
import com.ua.zenvenix.ecomm.uacapi.model.fragment.OIS_Order

/**
 * Shipment stays null when the group has none; every item is mapped in order.
 */
private fun OIS_Order.FulfillmentGroup.toFulfillment(): FulfillmentDTO {
    return FulfillmentDTO(
        type = type.rawValue,
        fulfillmentStatus = fulfillmentStatus,
        shipment = shipment?.toOrderShipment(),
        products = items.map { item -> item.toOrderProduct() },
        storeId = storeId
    )
}

/**
 * Only the first image that maps to a non-null asset becomes the primary image. Return eligibility
 * defaults to false when the item has no return info.
 */
private fun OIS_Order.Item.toOrderProduct(): OrderProductDTO {
    return OrderProductDTO(
        asset = productItem.product.assets.images.mapNotNull { it.fragments.oIS_AssetDetails.toAssetDTO() }.firstOrNull(),
        quantity = productItem.quantity,
        sku = productItem.product.sku,
        name = productItem.product.copy.name,
        sizeName = productItem.product.size?.size,
        colorName = productItem.product.color?.colorway,
        salePrice = productItem.product.prices.sale,
        discountPrice = productItem.product.prices.discount,
        tax = productItem.product.prices.tax,
        totalPrice = productItem.product.prices.total,
        eGiftCardDetails = productItem.product.asOIS_VariantProductEGiftCard
            ?.toEGiftCardDetails(),
        isEligibleForReturn = this.returnInfo
            ?.fragments?.oIS_ItemReturnInfo?.isEligibleForReturn ?: false
    )
}

/**
 * The order fragment supplies no message or occasion, so both are always empty strings.
 */
private fun OIS_Order.AsOIS_VariantProductEGiftCard.toEGiftCardDetails() = EGiftCardDetailsDTO(
    from = fromName,
    recipientName = recipientName,
    recipientEmail = recipientEmail,
    deliveryDate = null,
    message = "",
    amount = amount
)

private fun OIS_Order.Shipment.toOrderShipment(): OrderShipmentDTO {
    return OrderShipmentDTO(
        shipmentId = shipmentId,
        trackingUrl = trackingLink,
        trackingNumber = trackingNumber,
        estimatedDelivery = estimatedDelivery?.toString(),
        dateShipped = dateShipped?.toString(),
        dateDelivered = dateDelivered?.toString()
    )
}

/**
 * A payment instrument with no amount is reported as 0.0, so a zero price does not tell a real
 * zero apart from a missing amount.
 */
private fun OIS_Order.PaymentInstrument.toPaymentInstrument(): OrderPaymentInstrumentDTO {
    return OrderPaymentInstrumentDTO(
        id = paymentMethod?.id,
        name = paymentMethod?.name,
        amount = amount ?: 0.0
    )
}

/**
 * Missing optional values are filled with defaults rather than left null: shipping total and item
 * tax total become 0.0, cancelability becomes false, customer name becomes empty. Loyalty point
 * totals are truncated to Int by toInt().
 */
fun OIS_Order.toOrderDetail(): OrderDetailDTO {
    return OrderDetailDTO(
        orderNo = this.orderNo,
        status = this.status,
        creationDate = this.creationDate.toString(),
        currency = this.currency.orEmpty(),
        amounts = AmountsDTO(
            productTotal = this.productTotal,
            orderTotal = this.orderTotal,
            shippingAmount = this.shippingTotal ?: 0.0,
            taxAmount = this.taxTotal
        ),
        shippingAddress = this.shippingAddress?.fragments?.oIS_Address?.toAddressDTO(),
        billingAddress = this.billingAddress?.fragments?.oIS_Address?.toAddressDTO(),
        fulfillments = this.fulfillmentGroups.map { it.toFulfillment() },
        giftCardPaymentInstrument = this.paymentInstruments
            .firstOrNull { it.paymentMethod?.id == PaymentInstrumentType.FIRST_DATA }
            ?.toPaymentInstrument(),
        klarnaPaymentInstrument = this.paymentInstruments
            .firstOrNull {
                // A Klarna payment is matched by either of two instrument type ids, or by an id
                // equal to "Klarna" in any letter case; the first matching instrument wins and the
                // rest are ignored.
                it.paymentMethod?.id == PaymentInstrumentType.KLARNA_PAYMENTS ||
                    it.paymentMethod?.id == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS ||
                    "Klarna".equals(it.paymentMethod?.id, ignoreCase = true)
            }
            ?.toPaymentInstrument(),
        isCancellable = this.isCancellable ?: false,
        customerName = this.customerInfo.customerName ?: "",
        customerEmail = this.customerInfo.email.orEmpty(),
        totalLoyaltyPointsEarned = this.totalLoyaltyPointsEarned.toInt(),
        estimatedLoyaltyPoints = this.loyaltyPointsEstimated.toInt()
    )
}
