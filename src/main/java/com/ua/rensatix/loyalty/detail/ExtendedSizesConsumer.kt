package com.ua.rensatix.loyalty.detail

import android.view.View

import com.ua.zenvenix.ecomm.dto.product.LengthVariation
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ExtendedSizesConsumer(private val binding: FragmentApparelRedemptionBinding) :
    Consumer<List<LengthVariation>> {

    override fun accept(lengthVariationList: List<LengthVariation>) {
        Timber.d("ApparelRedemptionFragment.extendedSizesObservable: $lengthVariationList")

        binding.extendedSizeGroup.visibility = if (lengthVariationList.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // -1 means no selection; it stays -1 for an empty list or when nothing is selected.
        var selectedIndex = -1

        // The first selected entry wins: for selected flags [false, true, true] the index is 1.
        lengthVariationList.forEachIndexed { index, lengthVariation ->

            if (selectedIndex == -1 && lengthVariation.selected) {
                selectedIndex = index
            }
        }

        binding.extendedSizeSwatchList.setSnapEnabled(true, position = selectedIndex)
    }
}
