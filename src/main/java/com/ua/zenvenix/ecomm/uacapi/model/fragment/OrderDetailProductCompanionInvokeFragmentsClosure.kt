package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

/**
 * Builds Fragments from the concrete type name; every fragment that does not match stays null.
 */
internal object OrderDetailProductCompanionInvokeFragmentsClosure : o.a<OrderDetailProduct.Fragments> {
    override fun read(typeName: String, reader: o): OrderDetailProduct.Fragments {
        // Each fragment is read only when the concrete type matches it
        val productEGiftCardInfo = if (ProductEGiftCardInfo.POSSIBLE_TYPES.contains(typeName)) {
            ProductEGiftCardInfo(reader)
        } else {
            null
        }
        // Checked independently of the gift card fragment, so a type listed in both gets both
        // filled.
        val productItemAssets = if (ProductItemAssets.POSSIBLE_TYPES.contains(typeName)) {
            ProductItemAssets(reader)
        } else {
            null
        }
        return OrderDetailProduct.Fragments(productEGiftCardInfo, productItemAssets)
    }
}
