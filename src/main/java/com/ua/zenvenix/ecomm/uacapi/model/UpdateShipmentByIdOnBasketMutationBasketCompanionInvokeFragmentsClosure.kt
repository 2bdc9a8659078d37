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
 * Builds the basket fragments for the shipment update result. This has the same fragment set and
 * order as the product items update.
 */
internal object UpdateShipmentByIdOnBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<UpdateShipmentByIdOnBasketMutation.Basket.Fragments> {
  override fun read(responseName: String?, reader: o): UpdateShipmentByIdOnBasketMutation.Basket.Fragments {
    // Every fragment is read from the same reader, so each one gets the full basket object, not
    // what is left after earlier reads.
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
    // The result always carries all ten fragments. None of them is optional here.
    return UpdateShipmentByIdOnBasketMutation.Basket.Fragments(basketLineItems = basketLineItems,
        basketCoupons = basketCoupons,
        basketPriceAdjustments = basketPriceAdjustments, basketTotals = basketTotals,
        basketPaymentInstruments = basketPaymentInstruments, basketUiHints = basketUiHints,
        basketShipments = basketShipments, basketBillingAddress = basketBillingAddress,
        basketCustomerInfo = basketCustomerInfo,
        basketLimitExceededItems = basketLimitExceededItems)
  }
}
