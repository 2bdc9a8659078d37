package com.ua.rensatix.checkout.discounts

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from its producer. */
class ApplyPromoCodesFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invoke; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
