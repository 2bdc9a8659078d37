package com.ua.rensatix.loyalty.detail

import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class SizesSelectedIndexConsumer(private val binding: FragmentApparelRedemptionBinding) :
    Consumer<Int> {

    override fun accept(selectedIndex: Int) {
        Timber.d("ApparelRedemptionFragment.sizesObservable.selectedIndex: $selectedIndex")
        // Snaps the size swatch list to the emitted index, which is passed through unchanged.
        binding.sizeSwatchList.setSnapEnabled(true, position = selectedIndex)
    }
}
