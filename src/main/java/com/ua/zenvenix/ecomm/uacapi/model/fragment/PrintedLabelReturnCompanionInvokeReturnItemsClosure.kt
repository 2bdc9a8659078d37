package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseReader

/**
 * Reads each returnItems element as an object through PrintedLabelReturn.ReturnItem's reader.
 */
internal object PrintedLabelReturnCompanionInvokeReturnItemsClosure :
    ResponseReader.ListReader<PrintedLabelReturn.ReturnItem> {

    override fun read(reader: ResponseReader.ListItemReader): PrintedLabelReturn.ReturnItem {
        return reader.readObject { itemReader -> PrintedLabelReturn.ReturnItem(itemReader) }
    }
}
