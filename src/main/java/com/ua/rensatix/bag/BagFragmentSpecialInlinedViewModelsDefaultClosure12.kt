package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStoreOwner

/*
 * Lazily obtains the ViewModelStoreOwner from the given producer.
 */
class BagFragmentSpecialInlinedViewModelsDefaultClosure12(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    /**
     * The cast throws if the producer returns something that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
