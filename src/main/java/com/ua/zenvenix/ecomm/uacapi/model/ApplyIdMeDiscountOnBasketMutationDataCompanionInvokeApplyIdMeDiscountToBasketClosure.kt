package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the ApplyIdMeDiscountToBasket result object through its companion invoke.
 */
internal object ApplyIdMeDiscountOnBasketMutationDataCompanionInvokeApplyIdMeDiscountToBasketClosure : o.d_2<ApplyIdMeDiscountOnBasketMutation.ApplyIdMeDiscountToBasket> {
    override fun read(reader: o): ApplyIdMeDiscountOnBasketMutation.ApplyIdMeDiscountToBasket =
        ApplyIdMeDiscountOnBasketMutation.ApplyIdMeDiscountToBasket.invoke(reader)
}
