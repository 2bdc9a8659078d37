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

internal object UpdateShippingAddressByIdOnBasketMutationBasketCompanionInvokeFragments1 :
    o.a<UpdateShippingAddressByIdOnBasketMutation.Basket.Fragments> {
  /**
   * Builds all ten basket fragments from the same reader, in the order the Fragments constructor
   * takes them. typename is never consulted, so every basket gets every fragment. Any reordering
   * here must follow the constructor's parameter order.
   */
  override fun read(typename: String, reader: o): UpdateShippingAddressByIdOnBasketMutation.Basket.Fragments =
      UpdateShippingAddressByIdOnBasketMutation.Basket.Fragments(
          BasketLineItems(reader),
          BasketCoupons(reader),
          BasketPriceAdjustments(reader),
          BasketTotals(reader),
          BasketPaymentInstruments(reader),
          BasketUiHints(reader),
          BasketShipments(reader),
          BasketBillingAddress(reader),
          BasketCustomerInfo(reader),
          BasketLimitExceededItems(reader)
      )
}
