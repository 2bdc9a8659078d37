package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * The result field is read as a coupon item removal result from the reader.
 */
internal object RemovePromotionFromBasketMutationDataCompanionInvokeRemoveCouponItemFromBasketClosure : o.d_2<RemovePromotionFromBasketMutation.RemoveCouponItemFromBasket> {
  override fun read(reader: o) = RemovePromotionFromBasketMutation.RemoveCouponItemFromBasket(reader)
}
