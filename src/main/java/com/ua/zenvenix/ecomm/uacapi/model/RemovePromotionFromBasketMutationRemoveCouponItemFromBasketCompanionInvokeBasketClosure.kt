package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Builds the basket from the reader positioned at the basket field.
 */
internal object RemovePromotionFromBasketMutationRemoveCouponItemFromBasketCompanionInvokeBasketClosure : o.d_2<RemovePromotionFromBasketMutation.Basket> {
  override fun read(reader: o) = RemovePromotionFromBasketMutation.Basket(reader)
}
