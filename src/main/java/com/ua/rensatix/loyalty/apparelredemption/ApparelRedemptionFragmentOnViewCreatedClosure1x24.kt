package com.ua.rensatix.loyalty.apparelredemption

import android.view.View


import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes extended sizes (length variations).
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x24(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Shows extended sizes if they exist.
     * Scrolls to the selected extended size.
     */
    override fun accept(it: Any?) = accept(it as List<LengthVariation>)

    /**
     * Shows extended sizes if they exist.
     * Scrolls to the selected extended size.
     */
    fun accept(sizeVariations: List<LengthVariation>) = Timber.d("ApparelRedemptionFragment.extendedSizesObservable: $sizeVariations").run {

        // Hide the whole extended size group when the list is empty, so no empty swatch row is
        // left showing.
        binding.extendedSizeGroup.visibility = if (sizeVariations.isNotEmpty()) View.VISIBLE else View.GONE

        // indexOfFirst gives -1 when no variation is selected, which includes the empty list, and
        // that -1 is passed on unchanged.
        val selectedIndex = sizeVariations.indexOfFirst { it.selected }

        binding.extendedSizeSwatchList.setSnapEnabled(true, selectedIndex)
    }
}
