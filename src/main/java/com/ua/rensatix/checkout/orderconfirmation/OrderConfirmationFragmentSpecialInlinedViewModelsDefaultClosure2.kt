package com.ua.rensatix.checkout.orderconfirmation

import androidx.lifecycle.ViewModelStoreOwner

class OrderConfirmationFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
): Function0<ViewModelStoreOwner> {
    /**
     * Defers calling the owner producer until invoke, so the owner is resolved only when first
     * needed.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
