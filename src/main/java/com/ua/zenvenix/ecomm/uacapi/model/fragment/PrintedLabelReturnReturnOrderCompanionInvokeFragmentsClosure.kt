package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseReader

internal object PrintedLabelReturnReturnOrderCompanionInvokeFragmentsClosure :
    ResponseReader.FragmentReader<PrintedLabelReturn.ReturnOrder.Fragments> {

    /**
     * Unlike the optional fragments elsewhere, rmaOrderItem is always read and the typename goes
     * unchecked.
     */
    override fun read(
        typename: String,
        reader: ResponseReader,
    ): PrintedLabelReturn.ReturnOrder.Fragments {
        return PrintedLabelReturn.ReturnOrder.Fragments(
            rmaOrderItem = RmaOrderItem(reader)
        )
    }
}
