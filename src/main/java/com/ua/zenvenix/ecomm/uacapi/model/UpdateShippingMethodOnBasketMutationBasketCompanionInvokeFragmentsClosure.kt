package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o as ResponseReader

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
 * Builds the basket's fragments by reading all ten fragment types from the same reader. The
 * argument order must match the Fragments constructor's parameter order, since each value is
 * passed by position. The conditional type name is ignored, so every fragment is read whatever
 * type is reported.
 */
internal object UpdateShippingMethodOnBasketMutationBasketCompanionInvokeFragmentsClosure : ResponseReader.a<UpdateShippingMethodOnBasketMutation.Basket.Fragments> {
  override fun read(conditionalType: String, responseReader: ResponseReader): UpdateShippingMethodOnBasketMutation.Basket.Fragments =
    UpdateShippingMethodOnBasketMutation.Basket.Fragments(
        BasketLineItems.invoke(responseReader),
        BasketCoupons.invoke(responseReader),
        BasketPriceAdjustments.invoke(responseReader),
        BasketTotals.invoke(responseReader),
        BasketPaymentInstruments.invoke(responseReader),
        BasketUiHints.invoke(responseReader),
        BasketShipments.invoke(responseReader),
        BasketBillingAddress.invoke(responseReader),
        BasketCustomerInfo.invoke(responseReader),
        BasketLimitExceededItems.invoke(responseReader))
}
