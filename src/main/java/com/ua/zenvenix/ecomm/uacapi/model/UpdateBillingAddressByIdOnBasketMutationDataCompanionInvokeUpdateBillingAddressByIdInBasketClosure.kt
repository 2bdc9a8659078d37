package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

internal object UpdateBillingAddressByIdOnBasketMutationDataCompanionInvokeUpdateBillingAddressByIdInBasketClosure : o.d_2<UpdateBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket> {
    /**
     * Reads the updateBillingAddressByIdInBasket result object from the nested reader.
     */
    override fun read(reader: o): UpdateBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket = UpdateBillingAddressByIdOnBasketMutation.UpdateBillingAddressByIdInBasket.invoke(reader)
}
