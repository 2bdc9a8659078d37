package com.ua.rensatix.more.ui

import androidx.lifecycle.ViewModelStoreOwner

class MoreFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke; any caching is left to callers.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
