package com.ua.rensatix.pdp

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the producer on every invoke, so the owner is fetched each time and never cached here.
 */
class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
