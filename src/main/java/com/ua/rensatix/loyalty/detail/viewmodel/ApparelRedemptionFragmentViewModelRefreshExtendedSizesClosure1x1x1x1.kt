package com.ua.rensatix.loyalty.detail.viewmodel

import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.functions.Function

internal class ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x1(
    private val selectedExtendedSize: String?,
    private val selectedColor: String,
    private val selectedSize: String
) : Function<MasterProduct, List<LengthVariation>> {

    /**
     * Yields one entry per master length, in the same order; only variants matching both the
     * selected color and size count.
     */
    override fun apply(masterProduct: MasterProduct): List<LengthVariation> =
        masterProduct.lengths.map { baseLength ->
            masterProduct.variants.firstOrNull {
                it.color == selectedColor && it.size == selectedSize && it.length == baseLength.length
            }?.let {
                // Orderable comes from the matching variant; selected is true only for the length
                // equal to the selected extended size.
                baseLength.copy(
                    orderable = it.orderable,
                    selected = it.length == selectedExtendedSize
                )
            } ?: baseLength.copy(
                orderable = false,
                selected = baseLength.length == selectedExtendedSize
            )
        }
}
