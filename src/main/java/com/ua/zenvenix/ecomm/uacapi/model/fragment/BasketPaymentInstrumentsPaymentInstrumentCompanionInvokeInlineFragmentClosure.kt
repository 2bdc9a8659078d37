package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketPaymentInstrumentsPaymentInstrumentCompanionInvokeInlineFragmentClosure :
    o.a<BasketPaymentInstruments.PaymentInstrumentPaymentInstrument> {
    /**
     * Branches are tried in order, so if a type name appears in more than one POSSIBLE_TYPES set,
     * the earlier branch wins. A type listed in none of them, or a null conditionalType, yields
     * null rather than failing.
     */
    override fun read(
        conditionalType: String?,
        reader: o
    ): BasketPaymentInstruments.PaymentInstrumentPaymentInstrument? = when {
        // Reordering these branches changes which subclass is built whenever the type sets
        // overlap.
        conditionalType in BasketPaymentInstruments.AsGiftCardPaymentInstrument.POSSIBLE_TYPES -> BasketPaymentInstruments.AsGiftCardPaymentInstrument(
            reader = reader
        )
        conditionalType in BasketPaymentInstruments.AsPaymetricPaymentInstrument.POSSIBLE_TYPES -> BasketPaymentInstruments.AsPaymetricPaymentInstrument(
            reader = reader
        )
        conditionalType in BasketPaymentInstruments.AsPayPalPaymentInstrument.POSSIBLE_TYPES -> BasketPaymentInstruments.AsPayPalPaymentInstrument(
            reader = reader
        )
        conditionalType in BasketPaymentInstruments.AsKlarnaPaymentInstrument.POSSIBLE_TYPES -> BasketPaymentInstruments.AsKlarnaPaymentInstrument(
            reader = reader
        )
        else -> null
    }

}
