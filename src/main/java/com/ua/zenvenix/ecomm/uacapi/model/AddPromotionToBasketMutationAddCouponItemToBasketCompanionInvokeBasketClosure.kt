package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * This reader holds no state. It only forwards the reader to Basket.invoke.
 */
internal object AddPromotionToBasketMutationAddCouponItemToBasketCompanionInvokeBasketClosure :
    o.d_2<AddPromotionToBasketMutation.Basket> {
  override fun read(reader: o): AddPromotionToBasketMutation.Basket =
      AddPromotionToBasketMutation.Basket.invoke(reader)
}
