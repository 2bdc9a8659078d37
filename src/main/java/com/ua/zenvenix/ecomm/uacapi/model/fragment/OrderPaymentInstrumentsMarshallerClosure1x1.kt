package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

/**
 * A null list writes nothing, and each null instrument still writes one null item.
 */
internal object OrderPaymentInstrumentsMarshallerClosure1x1 : p.b_2<OrderPaymentInstruments.PaymentInstrument> {
	override fun write(list: List<OrderPaymentInstruments.PaymentInstrument?>?, listItemWriter: p.a) {
		list?.forEach {
			listItemWriter.b(it?.marshaller())
	}
}
}
