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
 * Builds every basket fragment from the same reader, so the ten fragment readers each take their
 * fields from one basket object. conditionalType is not used here, so all fragments are read
 * whatever the type.
 */
internal object UpdatePayPalPaymentInstrumentInBasketMutationBasketCompanionInvokeFragmentsClosure :
        o.a<UpdatePayPalPaymentInstrumentInBasketMutation.Basket.Fragments> {
  override fun read(
    conditionalType: String?,
    reader: o
  ): UpdatePayPalPaymentInstrumentInBasketMutation.Basket.Fragments {
    // Named arguments tie each reader result to its own field; the order of the calls here does
    // not change which field gets which value.
    return UpdatePayPalPaymentInstrumentInBasketMutation.Basket.Fragments(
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
