package com.ua.rensatix.customer.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Forwards to the wrapped producer on every call, so whatever owner the producer returns at that
 * moment is used.
 */
class ProfileFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
