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

internal object UpdateShippingBillingAddressByIdOnBasketMutationBasket1CompanionInvokeFragments1 :
    o.a<UpdateShippingBillingAddressByIdOnBasketMutation.Basket1.Fragments> {
  /**
   * Basket1 is the basket under the billing-address result, and Basket is the one under the
   * shipping-address result. Both read the identical ten-fragment set from the same reader, and
   * typename goes unused here too.
   */
  override fun read(typename: String, reader: o): UpdateShippingBillingAddressByIdOnBasketMutation.Basket1.Fragments =
      UpdateShippingBillingAddressByIdOnBasketMutation.Basket1.Fragments(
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
