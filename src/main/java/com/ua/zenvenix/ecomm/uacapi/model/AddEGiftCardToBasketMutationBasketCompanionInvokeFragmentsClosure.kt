package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketBillingAddress
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCoupons
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketCustomerInfo
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLimitExceededItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketLineItems
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPaymentInstruments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketPriceAdjustments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketShipments
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketTotals
import com.ua.zenvenix.ecomm.uacapi.model.fragment.BasketUiHints

/**
 * Builds every basket fragment from the same reader, ignoring conditionalType.
 */
internal object AddEGiftCardToBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<AddEGiftCardToBasketMutation.Basket.Fragments> {
    /**
     * All ten fragments read from one reader, so the response must carry the fields each fragment
     * expects. Changing this list also means changing the Fragments constructor and the query text
     * that requests these fields.
     */
    override fun read(conditionalType: kotlin.String, reader: o): AddEGiftCardToBasketMutation.Basket.Fragments = AddEGiftCardToBasketMutation.Basket.Fragments(
        basketLineItems = BasketLineItems.invoke(reader),
        basketCoupons = BasketCoupons.invoke(reader),
        basketPriceAdjustments = BasketPriceAdjustments.invoke(reader),
        basketTotals = BasketTotals.invoke(reader),
        basketPaymentInstruments = BasketPaymentInstruments.invoke(reader),
        basketUiHints = BasketUiHints.invoke(reader),
        basketShipments = BasketShipments.invoke(reader),
        basketBillingAddress = BasketBillingAddress.invoke(reader),
        basketCustomerInfo = BasketCustomerInfo.invoke(reader),
        basketLimitExceededItems = BasketLimitExceededItems.invoke(reader)
    )}
