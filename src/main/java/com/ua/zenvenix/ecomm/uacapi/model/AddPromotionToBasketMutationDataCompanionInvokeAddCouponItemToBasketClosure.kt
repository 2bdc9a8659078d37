package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * This reader holds no state. It only forwards the reader to AddCouponItemToBasket.invoke.
 */
internal object AddPromotionToBasketMutationDataCompanionInvokeAddCouponItemToBasketClosure :
    o.d_2<AddPromotionToBasketMutation.AddCouponItemToBasket> {
  override fun read(reader: o): AddPromotionToBasketMutation.AddCouponItemToBasket =
      AddPromotionToBasketMutation.AddCouponItemToBasket.invoke(reader)
}
