package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * The branches are tested top to bottom, so a typename listed in more than one POSSIBLE_TYPES set
 * maps to the first match. The return type is nullable, so callers must handle a missing
 * instrument. Adding a new instrument kind needs a new branch here.
 */
internal object OrderPaymentInstrumentsPaymentInstrumentCompanionInvokeInlineFragmentClosure : o.a<OrderPaymentInstruments.PaymentInstrumentPaymentInstrument> {
	override fun read(
		typename: String,
		reader: o
	): OrderPaymentInstruments.PaymentInstrumentPaymentInstrument? {
		// Picks the concrete instrument by its GraphQL typename; unknown types yield null
		return when (typename) {
			in OrderPaymentInstruments.AsGiftCardPaymentInstrument.POSSIBLE_TYPES -> {
				OrderPaymentInstruments.AsGiftCardPaymentInstrument.invoke(reader)
			}

			in OrderPaymentInstruments.AsVipPaymentInstrument.POSSIBLE_TYPES -> {
				OrderPaymentInstruments.AsVipPaymentInstrument.invoke(reader)
			}

			in OrderPaymentInstruments.AsPaymetricPaymentInstrument.POSSIBLE_TYPES -> {
				OrderPaymentInstruments.AsPaymetricPaymentInstrument.invoke(reader)
			}

			in OrderPaymentInstruments.AsPayPalPaymentInstrument.POSSIBLE_TYPES -> {
				OrderPaymentInstruments.AsPayPalPaymentInstrument.invoke(reader)
			}

			in OrderPaymentInstruments.AsKlarnaPaymentInstrument.POSSIBLE_TYPES -> {
				OrderPaymentInstruments.AsKlarnaPaymentInstrument.invoke(reader)
			}

			else -> null
		}
	}
}
