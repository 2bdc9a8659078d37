package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds the PaymentCard of a Paymetric instrument directly from the reader it is given.
 */
internal object OrderPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentCardClosure : o.d_2<OrderPaymentInstruments.PaymentCard> {
	override fun read(reader: o): OrderPaymentInstruments.PaymentCard {
		return OrderPaymentInstruments.PaymentCard.invoke(reader)
	}
}
