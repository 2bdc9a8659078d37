package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Paymetric instruments read PaymentMethod2, not PaymentMethod, and swapping them yields the wrong
 * model class.
 */
internal object OrderPaymentInstrumentsAsPaymetricPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<OrderPaymentInstruments.PaymentMethod2> {
	override fun read(reader: o): OrderPaymentInstruments.PaymentMethod2 {
		return OrderPaymentInstruments.PaymentMethod2.invoke(reader)
	}
}
