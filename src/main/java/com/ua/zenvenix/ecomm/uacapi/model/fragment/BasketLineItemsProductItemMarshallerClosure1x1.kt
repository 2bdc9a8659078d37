package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.p

object BasketLineItemsProductItemMarshallerClosure1x1 : p.b_2<BasketLineItems.Product> {
    override fun write(
        value: List<BasketLineItems.Product?>?,
        listItemWriter: p.a
    ) {
        // A null list writes nothing at all. A null element is still passed on as null, so the
        // list keeps its length and positions.
        value?.forEach { item ->
            listItemWriter.b(item?.marshaller())
        }
    }
}
