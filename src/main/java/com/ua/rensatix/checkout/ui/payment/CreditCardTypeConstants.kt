package com.ua.rensatix.checkout.ui.payment

/**
 * Holds no members; nothing in this file reads or writes it.
 */
internal object CreditCardTypeConstants
