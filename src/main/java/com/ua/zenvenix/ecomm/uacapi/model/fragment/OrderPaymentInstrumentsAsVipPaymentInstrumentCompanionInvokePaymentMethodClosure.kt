package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * VIP instruments read PaymentMethod1, and the numbered PaymentMethod types are not
 * interchangeable here.
 */
internal object OrderPaymentInstrumentsAsVipPaymentInstrumentCompanionInvokePaymentMethodClosure : o.d_2<OrderPaymentInstruments.PaymentMethod1> {
	override fun read(reader: o): OrderPaymentInstruments.PaymentMethod1 {
		return OrderPaymentInstruments.PaymentMethod1.invoke(reader)
	}
}
