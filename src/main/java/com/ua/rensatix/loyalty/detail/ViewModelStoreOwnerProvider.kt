package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * Calls the producer on every invoke; nothing is cached.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
