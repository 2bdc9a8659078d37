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
 * Same fragment assembly as the PayPal basket: ten fragments all read from one reader, with
 * conditionalType unused.
 */
internal object UpdatePaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure :
        o.a<UpdatePaymentInstrumentInBasketMutation.Basket.Fragments> {
  override fun read(
    conditionalType: String?,
    reader: o
  ): UpdatePaymentInstrumentInBasketMutation.Basket.Fragments {
    // Each fragment is bound to its field by name, so reordering these lines does not change which
    // field gets which value.
    return UpdatePaymentInstrumentInBasketMutation.Basket.Fragments(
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
    )
  }
}
