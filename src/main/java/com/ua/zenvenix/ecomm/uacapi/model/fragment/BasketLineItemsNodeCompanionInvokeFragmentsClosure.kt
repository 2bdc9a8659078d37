package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

object BasketLineItemsNodeCompanionInvokeFragmentsClosure : o.a<BasketLineItems.Node.Fragments> {
    /**
     * conditionalType is ignored here. Every node gets a BasketProduct built from the same reader,
     * whatever its type.
     */
    override fun read(conditionalType: String?, reader: o): BasketLineItems.Node.Fragments =
        BasketLineItems.Node.Fragments(
            basketProduct = BasketProduct(reader = reader)
        )
}
