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

internal object UpdateShippingBillingAddressByIdOnBasketMutationBasketCompanionInvokeFragments1 :
    o.a<UpdateShippingBillingAddressByIdOnBasketMutation.Basket.Fragments> {
  /**
   * Reads the same ten fragments in the same order as the shipping-only mutation, but typed to
   * this mutation's Basket. typename is ignored, so every basket reads all fragments from the one
   * reader.
   */
  override fun read(typename: String, reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.Basket.Fragments =
      UpdateShippingBillingAddressByIdOnBasketMutation.Basket.Fragments(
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
