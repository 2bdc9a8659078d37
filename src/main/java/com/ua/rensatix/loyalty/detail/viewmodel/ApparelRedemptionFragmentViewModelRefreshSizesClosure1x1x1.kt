package com.ua.rensatix.loyalty.detail.viewmodel

import com.ua.zenvenix.ecomm.dto.product.MasterProduct
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal class ApparelRedemptionFragmentViewModelRefreshSizesClosure1x1x1(
    private val selectedSize: String?,
    private val selectedColor: String
) : Function<MasterProduct, Pair<List<ApparelRedemptionFragmentViewModel.SizeVariation>, Int>> {

    override fun apply(masterProduct: MasterProduct): Pair<List<ApparelRedemptionFragmentViewModel.SizeVariation>, Int> {
        // One entry per base size for the selected color; a missing variant still shows the size,
        // marked not orderable.
        val sizes = masterProduct.baseSizes.map { baseSize ->
            masterProduct.variants.firstOrNull {
                it.color == selectedColor && it.size == baseSize
            }?.let {
                ApparelRedemptionFragmentViewModel.SizeVariation(
                    size = it.size,
                    orderable = it.orderable,
                    selected = it.size == selectedSize
                )
            } ?: ApparelRedemptionFragmentViewModel.SizeVariation(
                size = baseSize,
                orderable = false,
                selected = baseSize == selectedSize
            )
        }
        // Index into baseSizes, which matches the index in sizes; -1 when selectedSize is null or
        // not a base size.
        val position = masterProduct.baseSizes.indexOf(selectedSize)

        return sizes to position
    }
}
