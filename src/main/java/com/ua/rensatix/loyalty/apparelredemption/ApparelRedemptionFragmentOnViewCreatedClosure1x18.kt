package com.ua.rensatix.loyalty.apparelredemption


import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes size swatch selection.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x18(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Scrolls to the selected size.
     */
    override fun accept(it: Any?) = accept((it as Number).toInt())

    /**
     * Scrolls to the selected size.
     */
    fun accept(selectedIndex: kotlin.Int) = Timber.d("ApparelRedemptionFragment.sizesObservable.selectedIndex: $selectedIndex").run {
        // The index comes from the size stream unchanged and is passed straight to the swatch list
        // so the list snaps to that size.
        binding.sizeSwatchList.setSnapEnabled(true, selectedIndex)
    }
}
