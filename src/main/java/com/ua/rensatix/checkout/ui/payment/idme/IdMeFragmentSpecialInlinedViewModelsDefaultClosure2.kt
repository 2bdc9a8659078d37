package com.ua.rensatix.checkout.ui.payment.idme

import androidx.lifecycle.ViewModelStoreOwner

class IdMeFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; any caching is left to the caller.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
