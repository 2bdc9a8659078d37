package com.ua.zenvenix.ecomm.mapping.fragments

import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.basket.BasketUiHintsDTO
import com.ua.zenvenix.ecomm.dto.basket.NoBasketCreated
import com.ua.zenvenix.ecomm.uacapi.model.fragment.Basket
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketOrder

internal fun Basket?.toBasketSession(): BasketSession {
    val basketOrder: BasketOrder? = this?.fragments?.basketOrder
    // A basket without an order fragment is treated the same as no basket at all, so callers only
    // ever see a full BasketDTO or NoBasketCreated.
    return if (this != null && basketOrder != null) {
        toBasketDTO(basketOrder)
    } else {
        NoBasketCreated
    }
}

private fun Basket.toBasketDTO(basketOrder: BasketOrder): BasketDTO {
    return BasketDTO(
        id = id,
        noOfLineItems = basketOrder.productItems.totalCount,
        currency = basketOrder.currency?.rawValue,
        idMeScope = this.idMeScope?.rawValue,
        lineItems = basketOrder.lineItems.map { lineItemDTO ->
            val limitExceededItem = this.limitExceededItems.firstOrNull {
                // Matching is by line item id; only the first entry with that id is used, and
                // items without an entry get zero for both limit fields.
                it.itemId == lineItemDTO.id
            }
            lineItemDTO.copy(
                isLimitExceeded = limitExceededItem != null,
                correctQuantity = limitExceededItem?.correctQuantity ?: 0,
                limitExceededBy = limitExceededItem?.limitExceededBy ?: 0
            )
        },
        amounts = basketOrder.amounts,
        uiHints = this.uiHints.toBasketUiHints(),
        nonEGiftCardShipment = basketOrder.nonEGiftCardShipment,
        eGiftCardShipment = basketOrder.eGiftCardShipment,
        billingAddress = basketOrder.billingAddressDTO,
        coupons = basketOrder.coupons,
        priceAdjustments = basketOrder.allPriceAdjustments(),
        paymentMethods = basketOrder.paymentMethods,
        customerInfo = basketOrder.customer,
        isCommercialPickup = this.isCommercialPickup ?: false,
        isBopis = basketOrder.isBopis,
    )
}

/**
 * A missing uiHints object means nothing is hidden and Aurus is off, since every flag falls back
 * to false.
 */
private fun Basket.UiHints?.toBasketUiHints(): BasketUiHintsDTO =
    BasketUiHintsDTO(
        giftcardsHide = this?.giftcardsHide ?: false,
        idMeHide = this?.idMeHide ?: false,
        paymentPayPalHide = this?.paymentPayPalHide ?: false,
        paymentsHide = this?.paymentsHide ?: false,
        promoCodeHide = this?.promoCodeHide ?: false,
        shippingAddressesHide = this?.shippingAddressesHide ?: false,
        shippingOptionsHide = this?.shippingOptionsHide ?: false,
        paymentKlarnaHide = this?.paymentKlarnaHide ?: false,
        useAurus = this?.useAurus ?: false,
    )
