package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * The returned string is the operation name reported for this mutation, so it has to match the
 * operation declared in the query text.
 */
internal object PlaceOrderWithBasketPaymentInstrumentsMutationCompanionOPERATIONNAMEClosure : i {
  override fun name(): String = "PlaceOrderWithBasketPaymentInstrumentsMutation"
}
