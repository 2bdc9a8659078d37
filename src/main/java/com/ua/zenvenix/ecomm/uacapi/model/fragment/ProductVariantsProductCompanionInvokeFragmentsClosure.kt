package com.ua.zenvenix.ecomm.uacapi.model.fragment

import b.c.a.h.o

internal object ProductVariantsProductCompanionInvokeFragmentsClosure : o.a<ProductVariants.Product.Fragments> {
    /**
     * All three fragments are read from the same reader, and conditionalType is ignored, so each
     * is always built.
     */
    override fun read(conditionalType: String?, reader: o): ProductVariants.Product.Fragments {
        val colorChip = ColorChip(reader)
        val asset = Asset(reader)
        val inventory = VariantProductInventory(reader)
        return ProductVariants.Product.Fragments(colorChip, asset, inventory)
    }
}
