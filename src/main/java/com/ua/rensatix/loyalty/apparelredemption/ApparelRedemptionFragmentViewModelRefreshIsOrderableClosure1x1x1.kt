package com.ua.rensatix.loyalty.apparelredemption

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.annotations.NonNull
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the length from the model when apply runs, not when this object is built.
 */
internal class ApparelRedemptionFragmentViewModelRefreshIsOrderableClosure1x1x1(
    private val selectedColor: String,
    private val selectedSize: String,
    private val model: ApparelRedemptionFragmentViewModel
) : Function<@NonNull MasterProduct, Boolean> {

    /**
     * False when no variant matches colour, size and the model's current length.
     */
    override fun apply(masterProduct: MasterProduct): Boolean {
        return masterProduct.variants.firstOrNull { variation ->
            variation.color == selectedColor &&
                    variation.size == selectedSize &&
                    variation.length == model.selectedExtendedSize
        }?.orderable ?: false
    }

}
