package com.ua.rensatix.loyalty.detail.viewmodel

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.functions.Function

internal class ApparelRedemptionFragmentViewModelRefreshColorTitleClosure1x1(
    private val selectedColor: String
) : Function<MasterProduct, String> {

    /**
     * Returns "<name> / <color>" for the swatch whose color matches, or an empty string when no
     * swatch matches; a null name gives " / <color>".
     */
    override fun apply(masterProduct: MasterProduct): String =
        masterProduct.colors.find {
            it.color == selectedColor
        }?.let {
            "${it.name ?: ""} / $selectedColor"
        } ?: ""
}
