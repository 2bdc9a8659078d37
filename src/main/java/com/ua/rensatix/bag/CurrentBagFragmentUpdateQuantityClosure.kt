package com.ua.rensatix.bag

import android.view.View
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

internal class CurrentBagFragmentUpdateQuantityClosure(private val binding: FragmentCurrentBagBinding) : Consumer<Disposable> {
    /**
     * Shows the loading indicator as a quantity update starts.
     */
    override fun accept(it: Disposable) {
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}
