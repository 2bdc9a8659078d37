package com.ua.rensatix.bag

import android.view.View
import a9.QuantityUpdate
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

internal class CurrentBagFragmentUpdateQuantityClosure(private val binding: FragmentCurrentBagBinding) : Consumer<QuantityUpdate> {
    /**
     * Shows the loading indicator as a quantity update starts.
     */
    override fun accept(it: QuantityUpdate) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
