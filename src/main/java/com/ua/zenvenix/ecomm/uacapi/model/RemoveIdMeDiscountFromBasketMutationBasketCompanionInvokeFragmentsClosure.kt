package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

import com.ua.zenvenix.ecomm.uacapi.model.RemoveIdMeDiscountFromBasketMutation.Basket.Fragments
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

internal object RemoveIdMeDiscountFromBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<Fragments> {
  /**
   * conditionalType is not used. All ten basket fragments are read from the same reader with no
   * type check, so every Fragments carries all of them. The product fragments, by contrast, are
   * gated by POSSIBLE_TYPES.
   */
  override fun read(conditionalType: String, reader: o): Fragments {
    val basketLineItems = BasketLineItems.invoke(reader)
    val basketCoupons = BasketCoupons.invoke(reader)
    val basketPriceAdjustments = BasketPriceAdjustments.invoke(reader)
    val basketTotals = BasketTotals.invoke(reader)
    val basketPaymentInstruments = BasketPaymentInstruments.invoke(reader)
    val basketUiHints = BasketUiHints.invoke(reader)
    val basketShipments = BasketShipments.invoke(reader)
    val basketBillingAddress = BasketBillingAddress.invoke(reader)
    val basketCustomerInfo = BasketCustomerInfo.invoke(reader)
    val basketLimitExceededItems = BasketLimitExceededItems.invoke(reader)
    return Fragments(
        basketLineItems = basketLineItems,
        basketCoupons = basketCoupons,
        basketPriceAdjustments = basketPriceAdjustments,
        basketTotals = basketTotals,
        basketPaymentInstruments = basketPaymentInstruments,
        basketUiHints = basketUiHints,
        basketShipments = basketShipments,
        basketBillingAddress = basketBillingAddress,
        basketCustomerInfo = basketCustomerInfo,
        basketLimitExceededItems = basketLimitExceededItems
    )
  }
}
