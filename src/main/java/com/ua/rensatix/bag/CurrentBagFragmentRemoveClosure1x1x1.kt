package com.ua.rensatix.bag

import a9.c_2
import androidx.core.view.isVisible
import b9.g_2
import com.ua.rensatix.databinding.FragmentCurrentBagBinding

internal class CurrentBagFragmentRemoveClosure1x1x1(
    private val binding: FragmentCurrentBagBinding
) :
    g_2<c_2> {

    /**
     * Runs on subscribe, so the spinner shows before the removal request starts.
     */
    override fun accept(disposable: c_2) {
        binding.loadingIndicator.isVisible = true
    }
}
