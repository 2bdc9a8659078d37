package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Reader callback that builds a PaymentCard from the nested object reader.
 */
internal object CustomerPaymentInstrumentCompanionInvokePaymentCardClosure :
    o.d<CustomerPaymentInstrument.PaymentCard> {
  override fun read(reader: o): CustomerPaymentInstrument.PaymentCard =
      CustomerPaymentInstrument.PaymentCard(reader)
}
