package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

internal class ProductDetailDataDomainImplSetSizeClosure(
    private val size: String,
) : (Variant, Variant) -> Boolean {
    /**
     * Only the size changes; color and extended size carry over from the current variant.
     */
    override fun invoke(current: Variant, new: Variant) =
        new.sizeCode == size &&
                new.colorCode == current.colorCode &&
                new.extendedSizeCode == current.extendedSizeCode
}
