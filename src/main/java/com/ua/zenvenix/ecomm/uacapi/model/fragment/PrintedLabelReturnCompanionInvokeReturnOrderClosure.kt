package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseReader

internal object PrintedLabelReturnCompanionInvokeReturnOrderClosure :
    ResponseReader.ObjectReader<PrintedLabelReturn.ReturnOrder> {

    /**
     * Builds the nested returnOrder object from the reader positioned on it.
     */
    override fun read(reader: ResponseReader): PrintedLabelReturn.ReturnOrder {
        return PrintedLabelReturn.ReturnOrder(reader)
    }
}
