package com.ua.rensatix.loyalty.detail.viewmodel

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.functions.Function

internal class ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x1(
    private val selectedColor: String,
    private val selectedSize: String,
    private val model: ApparelRedemptionFragmentViewModel
) : Function<MasterProduct, Boolean> {

    /**
     * Reads the selected extended size from the view model when the function runs, not when it is
     * built.
     */
    override fun apply(masterProduct: MasterProduct): Boolean =
        masterProduct.variants.firstOrNull {
            it.color == selectedColor && it.size == selectedSize && it.length == model.selectedExtendedSize
        }?.orderable ?: false
}
