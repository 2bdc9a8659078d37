package com.ua.rensatix.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A class for providing the view model extras.
 */
class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure9(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    /**
     * Return the value from the [extrasProducer] if not null. Otherwise, return a default [CreationExtras] reference.
     *
     * @return The [CreationExtras] reference.
     */
    override fun invoke(): CreationExtras {
        // Order matters: caller extras win, then the owner's defaults, and CreationExtras.Empty
        // only when the owner has no default factory.
        return extrasProducer?.invoke() ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty)
    }
}
