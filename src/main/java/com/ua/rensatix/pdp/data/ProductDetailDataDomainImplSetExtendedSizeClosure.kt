package com.ua.rensatix.pdp.data

import com.ua.zenvenix.ecomm.dto.product.v2.Variant

internal class ProductDetailDataDomainImplSetExtendedSizeClosure(
    private val extendedSize: String,
) : (Variant, Variant) -> Boolean {
    /**
     * Matches a variant of the same color whose size code is the current one with its extended
     * suffix swapped; e.g. "LG"+"T" gives "LGT".
     */
    override fun invoke(current: Variant, new: Variant) =
        new.extendedSizeCode == extendedSize &&
                new.colorCode == current.colorCode &&
                // The size code carries the extended size as a suffix, except for the regular ("R") size
                when {
                    "R" == current.extendedSizeCode -> new.sizeCode == current.sizeCode + extendedSize
                    "R" == extendedSize -> new.sizeCode == current.sizeCode.removeSuffix(current.extendedSizeCode)
                    else -> new.sizeCode == current.sizeCode.removeSuffix(current.extendedSizeCode) + extendedSize
                }
}
