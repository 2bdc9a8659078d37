package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the colour title "<colour name> / <selectedColor>"; yields an empty string when no colour
 * entry matches selectedColor.
 */
internal class ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x1(
    private val selectedColor: String
) : Function<@NonNull MasterProduct, String> {


    override fun apply(masterProduct: MasterProduct): String {
        return masterProduct.colors.firstOrNull { it.color == selectedColor }
            ?.let { colorProduct ->
                "${colorProduct.name.orEmpty()} / $selectedColor"
            }.orEmpty()
    }
}
