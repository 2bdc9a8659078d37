package com.ua.rensatix.loyalty.apparelredemption


import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumes color swatch selection.
 */
internal class ApparelRedemptionFragmentOnViewCreatedClosure1x15(private val binding: FragmentApparelRedemptionBinding) : Consumer<Any> {

    /**
     * Scrolls to the selected color.
     */
    override fun accept(selectedIndex: Any?) =
        accept((selectedIndex as Number).toInt())

    /**
     * Scrolls to the selected color.
     */
    fun accept(selectedIndex: kotlin.Int) = Timber.d("ApparelRedemptionFragment.colorsSingle.selectedIndex: $selectedIndex").run {
        // The index comes from the color stream unchanged and is passed straight to the swatch
        // list so the list snaps to that color.
        binding.colorSwatchList.setSnapEnabled(true, selectedIndex)
    }
}
