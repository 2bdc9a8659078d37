package com.ua.rensatix.bag

import io.reactivex.rxjava3.disposables.Disposable
import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

internal class CurrentBagFragmentRemoveClosure1x1x1(
    private val binding: FragmentCurrentBagBinding
) :
    Consumer<Disposable> {

    /**
     * Runs on subscribe, so the spinner shows before the removal request starts.
     */
    override fun accept(disposable: Disposable) {
        binding.loadingIndicator.isVisible = true
    }
}
