package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the updateCustomerInfoInBasket object by handing the reader to its constructor.
 */
internal object UpdateCustomerInfoOnBasketMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure :
        o.d_2<UpdateCustomerInfoOnBasketMutation.UpdateCustomerInfoInBasket> {
    override fun read(reader: o): UpdateCustomerInfoOnBasketMutation.UpdateCustomerInfoInBasket =
            UpdateCustomerInfoOnBasketMutation.UpdateCustomerInfoInBasket(reader)
}
