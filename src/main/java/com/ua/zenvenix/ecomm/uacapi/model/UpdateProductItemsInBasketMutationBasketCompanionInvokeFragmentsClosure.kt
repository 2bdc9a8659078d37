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
 * Reads every basket fragment from one response object. The order of construction does not change
 * the result, since each fragment reads its own fields.
 */
internal object UpdateProductItemsInBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<UpdateProductItemsInBasketMutation.Basket.Fragments> {
  override fun read(responseName: String?, reader: o): UpdateProductItemsInBasketMutation.Basket.Fragments {
    // Each fragment is built from the same reader, so every fragment sees the whole basket object
    // rather than a consumed slice of it.
    val basketLineItems = BasketLineItems(reader)
    val basketCoupons = BasketCoupons(reader)
    val basketPriceAdjustments = BasketPriceAdjustments(reader)
    val basketTotals = BasketTotals(reader)
    val basketPaymentInstruments = BasketPaymentInstruments(reader)
    val basketUiHints = BasketUiHints(reader)
    val basketShipments = BasketShipments(reader)
    val basketBillingAddress = BasketBillingAddress(reader)
    val basketCustomerInfo = BasketCustomerInfo(reader)
    val basketLimitExceededItems = BasketLimitExceededItems(reader)
    // All ten fragments are always present in the result. None of them is made optional here.
    return UpdateProductItemsInBasketMutation.Basket.Fragments(basketLineItems = basketLineItems,
        basketCoupons = basketCoupons,
        basketPriceAdjustments = basketPriceAdjustments, basketTotals = basketTotals,
        basketPaymentInstruments = basketPaymentInstruments,
        basketUiHints = basketUiHints, basketShipments = basketShipments,
        basketBillingAddress = basketBillingAddress,
        basketCustomerInfo = basketCustomerInfo,
        basketLimitExceededItems = basketLimitExceededItems)
  }
}
