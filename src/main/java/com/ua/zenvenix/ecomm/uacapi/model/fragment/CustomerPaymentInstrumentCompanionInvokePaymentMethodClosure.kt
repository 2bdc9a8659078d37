package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reader callback that builds a PaymentMethod from the nested object reader.
 */
internal object CustomerPaymentInstrumentCompanionInvokePaymentMethodClosure :
    o.d<CustomerPaymentInstrument.PaymentMethod> {
  override fun read(reader: o): CustomerPaymentInstrument.PaymentMethod =
      CustomerPaymentInstrument.PaymentMethod(reader)
}
