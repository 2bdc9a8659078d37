package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the updateCustomerInfoInBasket result through the nested type's own factory.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationDataCompanionInvokeUpdateCustomerInfoInBasketClosure :
    o.d_2<PlaceOrderWithBasketPaymentInstrumentsMutation.UpdateCustomerInfoInBasket> {
  override
      fun read(reader: o): PlaceOrderWithBasketPaymentInstrumentsMutation.UpdateCustomerInfoInBasket
      = PlaceOrderWithBasketPaymentInstrumentsMutation.UpdateCustomerInfoInBasket.invoke(reader)
}
