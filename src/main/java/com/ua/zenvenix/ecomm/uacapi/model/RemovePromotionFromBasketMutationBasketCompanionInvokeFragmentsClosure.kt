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
 * Every basket fragment is built from the same reader, each one picking its own fields from the
 * shared basket object; the type name is unused. Keep the argument order aligned with the
 * Fragments constructor, since a swap of same-shaped arguments would not show at the call.
 */
internal object RemovePromotionFromBasketMutationBasketCompanionInvokeFragmentsClosure : o.a<RemovePromotionFromBasketMutation.Basket.Fragments> {
  override fun read(string: String?, reader: o) = RemovePromotionFromBasketMutation.Basket.Fragments(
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
