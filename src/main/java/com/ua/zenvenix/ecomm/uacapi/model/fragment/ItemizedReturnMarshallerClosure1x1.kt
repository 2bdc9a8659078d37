package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

internal object ItemizedReturnMarshallerClosure1x1 : p.b<ItemizedReturn.ReturnItem> {
  override fun write(values: List<ItemizedReturn.ReturnItem?>?, listItemWriter: p.a) {
    // A null list writes nothing.
    if (values == null) return
    // Null elements are passed on as null marshallers.
    for (value in values) listItemWriter.b(value?.marshaller())
  }
}
