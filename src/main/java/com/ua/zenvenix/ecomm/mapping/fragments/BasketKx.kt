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
        itemQuantity = basketOrder.productItems.totalCount,
        currency = basketOrder.currency?.rawValue,
        idMeScope = this.idMeScope?.rawValue,
        lineItems = basketOrder.getLineItems().map { lineItemDTO ->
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
        amounts = basketOrder.getAmounts(),
        uiHints = this.uiHints.toBasketUiHints(),
        nonEGiftCardShipment = basketOrder.getNonEGiftCardShipment(),
        eGiftCardShipment = basketOrder.getEGiftCardShipment(),
        billingAddressDTO = basketOrder.getBillingAddressDTO(),
        coupons = basketOrder.getCoupons(),
        priceAdjustments = basketOrder.allPriceAdjustments(),
        paymentMethods = basketOrder.getPaymentMethods(),
        customer = basketOrder.getCustomer(),
        isCommercialPickup = this.isCommercialPickup ?: false,
        isBopis = basketOrder.isBopis(),
    )
}

/**
 * A missing uiHints object means nothing is hidden and Aurus is off, since every flag falls back
 * to false.
 */
private fun Basket.UiHints?.toBasketUiHints(): BasketUiHintsDTO =
    BasketUiHintsDTO(
        hideGiftcards = this?.giftcardsHide ?: false,
        hideIdMe = this?.idMeHide ?: false,
        hidePaymentPaypal = this?.paymentPayPalHide ?: false,
        hidePayments = this?.paymentsHide ?: false,
        hidePromoCode = this?.promoCodeHide ?: false,
        hideShippingAddresses = this?.shippingAddressesHide ?: false,
        hideShippingOptions = this?.shippingOptionsHide ?: false,
        hidePaymentKlarna = this?.paymentKlarnaHide ?: false,
        useAurus = this?.useAurus ?: false,
    )
