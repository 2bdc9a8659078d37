package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import com.ua.rensatix.loyalty.apparelredemption.ApparelRedemptionFragmentViewModel.SizeVariation
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.functions.Function

/**
 * Yields one entry per base size for the chosen colour, plus the position of the selected size.
 */
internal class ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x1(
    private val selectedSize: String,
    private val selectedColor: String
) : Function<@NonNull MasterProduct, Pair<List<SizeVariation>, Int>> {

    override fun apply(masterProduct: MasterProduct): Pair<List<SizeVariation>, Int> {
        val sizeVariations: List<SizeVariation> = masterProduct.baseSizes
            .map { baseSize ->
                val selectedColorAndSizeProduct = masterProduct.variants.firstOrNull { variation ->
                    variation.color == selectedColor &&
                            variation.size == baseSize
                }

                // A size with no variant in this colour is listed but never orderable.
                return@map if (selectedColorAndSizeProduct == null) {
                    SizeVariation(
                        size = baseSize,
                        selected = baseSize == selectedSize,
                        orderable = false
                    )
                } else {
                    SizeVariation(
                        size = selectedColorAndSizeProduct.size,
                        selected = selectedColorAndSizeProduct.size == selectedSize,
                        orderable = selectedColorAndSizeProduct.orderable
                    )
                }
            }
            .toMutableList()

        // Index is -1 when selectedSize is not a base size; e.g. base sizes [S, M, L] with M
        // selected give 1.
        val selectedIndex = masterProduct.baseSizes.indexOf(selectedSize)
        return Pair(sizeVariations, selectedIndex)
    }
}
