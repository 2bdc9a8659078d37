package com.ua.rensatix.categories

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to ownerProducer on every call; the result is never cached here.
 */
class RootCategoriesFragmentSpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
