package com.ua.rensatix.loyalty.enrollment

import androidx.lifecycle.ViewModelStoreOwner

/** @return The ViewModelStoreOwner created by the owner producer. */
class GoodNewsFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {

        // Throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return ownerProducer() as ViewModelStoreOwner
    }
}
