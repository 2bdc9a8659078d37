package com.ua.rensatix.search

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A class used to provide the [ViewModelStoreOwner] delegate.
 */
class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    /**
     * Return the [ViewModelStoreOwner] produced by [ownerProducer].
     *
     * @return A [ViewModelStoreOwner] for view model instances.
     */
    override fun invoke(): ViewModelStoreOwner {
        // Calls ownerProducer anew on each invoke; any caching belongs to the Lazy that wraps
        // this.
        return ownerProducer.invoke()
    }

}
