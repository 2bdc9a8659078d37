package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object ProductVariantsCopyCompanionInvokeFragmentsClosure : o.a<ProductVariants.Copy.Fragments> {
    /**
     * Both fragment readers share the same reader; conditionalType is ignored, so PreOrderMessage
     * is always built.
     */
    override fun read(conditionalType: String?, reader: o): ProductVariants.Copy.Fragments {
        val preOrderMessage = PreOrderMessage(reader)
        return ProductVariants.Copy.Fragments(preOrderMessage)
    }
}
