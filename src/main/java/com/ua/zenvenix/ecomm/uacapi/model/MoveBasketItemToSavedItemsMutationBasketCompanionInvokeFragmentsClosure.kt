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
 *  Reads every basket fragment from the response, in field order.
 */
internal object MoveBasketItemToSavedItemsMutationBasketCompanionInvokeFragmentsClosure :
    o.a<MoveBasketItemToSavedItemsMutation.Basket.Fragments> {
  /**
   * Each fragment is read from the same reader in turn, and the results go to the constructor in
   * that order. Reordering these calls changes the positional arguments below, so keep them in
   * step with the Fragments parameter list.
   */
  public override fun read(label: String?, reader: o): MoveBasketItemToSavedItemsMutation.Basket.Fragments {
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
    // Arguments are positional: line items, coupons, price adjustments, totals, payment
    // instruments, UI hints, shipments, billing address, customer info, limit-exceeded items.
    return MoveBasketItemToSavedItemsMutation.Basket.Fragments(`basketLineItems`, `basketCoupons`,
        `basketPriceAdjustments`, `basketTotals`,
        `basketPaymentInstruments`, `basketUiHints`, `basketShipments`, `basketBillingAddress`,
        `basketCustomerInfo`, `basketLimitExceededItems`)
  }
}
