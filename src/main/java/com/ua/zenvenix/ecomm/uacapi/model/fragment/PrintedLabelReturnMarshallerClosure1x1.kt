package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.ResponseWriter

internal object PrintedLabelReturnMarshallerClosure1x1 :
    ResponseWriter.ListWriter<PrintedLabelReturn.ReturnItem> {

    /**
     * A null list writes no elements, and null items are written as null objects.
     */
    override fun write(
        list: List<PrintedLabelReturn.ReturnItem>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
