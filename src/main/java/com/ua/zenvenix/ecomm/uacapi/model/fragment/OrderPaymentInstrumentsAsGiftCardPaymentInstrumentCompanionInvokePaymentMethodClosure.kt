package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Gift-card instruments read PaymentMethod, which is a distinct class from PaymentMethod1 and
 * PaymentMethod2.
 */
internal object OrderPaymentInstrumentsAsGiftCardPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<OrderPaymentInstruments.PaymentMethod> {
	override fun read(reader: o): OrderPaymentInstruments.PaymentMethod {
		return OrderPaymentInstruments.PaymentMethod.invoke(reader)
	}
}
