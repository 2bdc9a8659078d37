package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads one nested Basket object by delegating to Basket.invoke.
 */
internal object ApplyIdMeDiscountOnBasketMutationApplyIdMeDiscountToBasketCompanionInvokeBasketClosure : o.d_2<ApplyIdMeDiscountOnBasketMutation.Basket> {
    override fun read(reader: o): ApplyIdMeDiscountOnBasketMutation.Basket =
        ApplyIdMeDiscountOnBasketMutation.Basket.invoke(reader)
}
