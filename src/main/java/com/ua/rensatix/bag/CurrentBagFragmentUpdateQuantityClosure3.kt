package com.ua.rensatix.bag

import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding
import timber.log.Timber

internal class CurrentBagFragmentUpdateQuantityClosure3(private val itemId: String, private val binding: FragmentCurrentBagBinding) :
    Consumer<Throwable> {
    /**
     * Logs the failure with the item id and hides the indicator so it does not stay spinning after
     * an error.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "CurrentBagFragment.updateQuantity: $itemId")
        binding.loadingIndicator.visibility = View.GONE
    }
}
