package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.i

/**
 * Supplies the operation name for the PayPal mutation. Unlike the non-PayPal variant, the name
 * starts with an upper-case letter.
 */
internal object UpdatePayPalPaymentInstrumentInBasketMutationCompanionOPERATIONNAMEClosure : i {
  /**
   * Kept exactly as written, case included, because it is the operation's identity.
   */
  override fun name(): String = "UpdatePayPalPaymentInstrumentInBasketMutation"
}
