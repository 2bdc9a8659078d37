package com.ua.rensatix.grid

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class that produces a [ViewModelStoreOwner] from a [ownerProducer] function.
 *
 * @param ownerProducer A function that produces a [ViewModelStoreOwner].
 */
class GridFragmentV2SpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Returns the [ViewModelStoreOwner] produced by the [ownerProducer] function.
     */
    override fun invoke() = ownerProducer()
}
