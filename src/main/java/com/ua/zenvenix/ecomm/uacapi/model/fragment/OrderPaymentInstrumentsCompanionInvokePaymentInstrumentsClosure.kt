package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Each instrument element goes through reader.a, and the cast throws if the result is null or
 * another type.
 */
internal object OrderPaymentInstrumentsCompanionInvokePaymentInstrumentsClosure : o.c_2<OrderPaymentInstruments.PaymentInstrument> {
	override fun read(reader: o.b_2): OrderPaymentInstruments.PaymentInstrument {
		return reader.a {
			OrderPaymentInstruments.PaymentInstrument.invoke(it)
		} as OrderPaymentInstruments.PaymentInstrument
	}
}
