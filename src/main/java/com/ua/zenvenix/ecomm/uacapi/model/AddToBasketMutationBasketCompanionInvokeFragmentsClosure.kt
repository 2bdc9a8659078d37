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
 * fieldName is ignored. All ten basket fragments are read eagerly from the same reader, in the
 * order listed. A throw from any fragment's invoke aborts the whole Fragments construction. Keep
 * this list in step with the matching AddPromotionToBasket reader, since both build the same set
 * of basket fragments.
 */
internal object AddToBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<AddToBasketMutation.Basket.Fragments> {
  override fun read(fieldName: String, reader: o): AddToBasketMutation.Basket.Fragments =
      AddToBasketMutation.Basket.Fragments(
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
