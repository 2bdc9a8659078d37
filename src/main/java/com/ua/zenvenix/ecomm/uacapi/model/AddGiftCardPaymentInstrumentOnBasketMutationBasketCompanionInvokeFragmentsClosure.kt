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
 * Builds the basket fragments for the gift card payment mutation, with conditionalType unused.
 */
internal object AddGiftCardPaymentInstrumentOnBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<AddGiftCardPaymentInstrumentOnBasketMutation.Basket.Fragments> {
    /**
     * Same ten fragments, read in the same order as in the e-gift card mutation, all from one
     * reader. Keep both lists in step with the requested basket fields.
     */
    override fun read(conditionalType: kotlin.String, reader: o): AddGiftCardPaymentInstrumentOnBasketMutation.Basket.Fragments = AddGiftCardPaymentInstrumentOnBasketMutation.Basket.Fragments(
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
