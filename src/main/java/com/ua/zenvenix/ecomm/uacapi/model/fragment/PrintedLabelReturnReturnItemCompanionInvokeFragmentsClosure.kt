package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseReader

internal object PrintedLabelReturnReturnItemCompanionInvokeFragmentsClosure :
    ResponseReader.FragmentReader<PrintedLabelReturn.ReturnItem.Fragments> {

    /**
     * The typename is ignored, so RmaRefundItem is always read whatever type is reported.
     */
    override fun read(typename: String, reader: ResponseReader): PrintedLabelReturn.ReturnItem.Fragments {
        return PrintedLabelReturn.ReturnItem.Fragments(
            rmaRefundItem = RmaRefundItem(reader)
        )
    }
}
