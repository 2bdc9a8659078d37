package com.ua.zenvenix.ecomm.uacapi.model

import b.c.a.h.o

/**
 * Reads the updateKlarnaPaymentInstrumentInBasket result object by passing the reader straight to
 * its constructor.
 */
internal object UpdateKlarnaPaymentInstrumentInBasketMutationDataCompanionInvokeUpdateKlarnaPaymentInstrumentInBasketClosure :
        o.d_2<UpdateKlarnaPaymentInstrumentInBasketMutation.UpdateKlarnaPaymentInstrumentInBasket> {
    override fun read(reader: o): UpdateKlarnaPaymentInstrumentInBasketMutation.UpdateKlarnaPaymentInstrumentInBasket =
            UpdateKlarnaPaymentInstrumentInBasketMutation.UpdateKlarnaPaymentInstrumentInBasket(reader)
}
