package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given producer so the owner is resolved only when first asked for.
 */
class CurrentBagFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
