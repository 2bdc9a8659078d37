package com.ua.rensatix.checkout.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the extras from extrasProducer if there are any, else the owner's
 * default extras if it implements HasDefaultViewModelProviderFactory,
 * else CreationExtras.Empty.
 */
class CheckoutFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras by {
        /**
         * Explicit extras win even when the owner has defaults; Empty is the fallback, so the
         * result is never null.
         */
        extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
