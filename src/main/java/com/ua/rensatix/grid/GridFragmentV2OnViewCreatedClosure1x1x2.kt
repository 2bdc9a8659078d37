package com.ua.rensatix.grid

import androidx.core.view.isVisible
import com.ua.rensatix.databinding.FragmentGridV2Binding
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows a loading indicator while a product grid is loading.
 */
internal class GridFragmentV2OnViewCreatedClosure1x1x2(
    private val binding: FragmentGridV2Binding,
) : Consumer<Disposable> {
    /**
     * Shows the loading indicator.
     */
    override fun accept(it: Disposable) {
        // Shown as soon as the paging stream is subscribed, before any data or load state arrives.
        binding.loadingIndicator.isVisible = true
    }
}
