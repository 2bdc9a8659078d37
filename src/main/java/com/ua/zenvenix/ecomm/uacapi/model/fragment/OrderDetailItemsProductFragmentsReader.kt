package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Ignores the typename and always builds the OrderDetailProduct fragment from the current reader.
 */
object OrderDetailItemsProductFragmentsReader : o.a<OrderDetailItems.Product.Fragments> {
    override fun read(typename: String?, reader: o): OrderDetailItems.Product.Fragments {
        val orderDetailProduct = OrderDetailProduct(reader)
        return OrderDetailItems.Product.Fragments(
            orderDetailProduct = orderDetailProduct
        )
    }
}
