package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.functions.Function

/**
 * Marks every length of the product as orderable and selected for the chosen colour and size; list
 * order follows masterProduct.lengths.
 */
internal class ApparelRedemptionFragmentViewModelRefreshExtendedSizesClosure1x1x1x1(
    private val selectedExtendedSize: String,
    private val selectedColor: String,
    private val selectedSize: String
) : Function<@NonNull MasterProduct, List<LengthVariation>> {

    override fun apply(masterProduct: MasterProduct): List<LengthVariation> = masterProduct.lengths
        .map { lengthVariation ->
            val selectedColorAndSizeAndLengthProduct = masterProduct.variants.firstOrNull { variation ->
                variation.color == selectedColor &&
                        variation.size == selectedSize &&
                        variation.length == lengthVariation.length
            }

            // With no variant for this colour, size and length, the length is never orderable, but
            // can still show as selected.
            if (selectedColorAndSizeAndLengthProduct == null) {
                lengthVariation.copy(
                    orderable = false,
                    selected = lengthVariation.length == selectedExtendedSize
                )
            } else {
                // Orderability comes from the matching variant; the first match wins if several
                // variants share colour, size and length.
                lengthVariation.copy(
                    orderable = selectedColorAndSizeAndLengthProduct.orderable,
                    selected = selectedColorAndSizeAndLengthProduct.length == selectedExtendedSize
                )
            }
        }
}
