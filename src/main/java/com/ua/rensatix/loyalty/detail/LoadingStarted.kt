package com.ua.rensatix.loyalty.detail

import com.ua.zenvenix.ecomm.components.common.util.visible
import com.ua.rensatix.databinding.FragmentApparelRedemptionBinding

import io.reactivex.rxjava3.disposables.Disposable

import io.reactivex.rxjava3.functions.Consumer

class LoadingStarted(
    private val binding: FragmentApparelRedemptionBinding
) : Consumer<Disposable> {

    /**
     * Shows the spinner on subscribe; TitleConsumer hides it once a title arrives.
     */
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visible(true)
    }
}
