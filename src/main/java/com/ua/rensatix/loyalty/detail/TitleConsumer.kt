package com.ua.rensatix.loyalty.detail

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class TitleConsumer(private val binding: FragmentApparelRedemptionBinding) :
    Consumer<String> {
    override fun accept(title: String) {
        Timber.d("ApparelRedemptionFragment.titleSingle: $title")
        // A title means loading succeeded, so the spinner and error group go and the product group
        // shows.
        binding.loadingIndicator.visible(false)
        binding.productTitle.text = title
        binding.productGroup.visible(true)
        binding.productErrorGroup.visible(false)
    }
}
