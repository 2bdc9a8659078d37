package com.ua.rensatix.loyalty.detail

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

class AddToBagLoadingStarted(private val binding: FragmentApparelRedemptionBinding) :
    Consumer<Disposable> {
    /**
     * Runs on subscribe; the disposable is ignored, and only the spinner is shown.
     */
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visible(true)
    }
}
