package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given producer each time it is called.
 */
class RewardsDetailFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
