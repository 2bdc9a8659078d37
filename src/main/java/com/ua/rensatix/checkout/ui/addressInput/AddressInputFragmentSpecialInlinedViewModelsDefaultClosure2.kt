package com.ua.rensatix.checkout.ui.addressInput

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple implementation of `() -> ViewModelStoreOwner`
 */
class AddressInputFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke, so the owner it returns is never cached here.
     */
    override fun invoke() = ownerProducer()
}
