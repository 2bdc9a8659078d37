package com.ua.rensatix.loyalty.detail

import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ColorsSelectedIndexConsumer(private val binding: FragmentApparelRedemptionBinding) :
    Consumer<Int> {

    override fun accept(selectedIndex: Int) {
        Timber.d("ApparelRedemptionFragment.colorsSingle.selectedIndex: $selectedIndex")
        // Snaps the colour swatch list to the emitted index, which is passed through unchanged.
        binding.colorSwatchList.setSnapEnabled(true, position = selectedIndex)
    }
}
