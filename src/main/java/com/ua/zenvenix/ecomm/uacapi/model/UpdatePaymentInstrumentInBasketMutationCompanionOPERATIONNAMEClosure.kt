package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Operation name for the general payment mutation; it starts lower-case, unlike the PayPal one.
 */
internal object UpdatePaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure : i {
  override fun name(): String = "updatePaymentInstrumentInBasketMutation"
}
