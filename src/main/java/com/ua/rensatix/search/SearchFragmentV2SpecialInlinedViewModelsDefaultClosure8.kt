package com.ua.rensatix.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [SearchFragmentV2SpecialInlinedViewModelsDefaultClosure8] class used to provide the [ViewModelStore] reference.
 */
class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    /**
     * Return the [ViewModelStore] reference.
     *
     * @return The [ViewModelStore] associated with the [ViewModelStoreOwner] got from the [ownerDelegate]'s value.
     */
    override fun invoke(): ViewModelStore {
        // Touching ownerDelegate.value resolves the lazy owner, so this must not run before that
        // owner can supply a store.
        return ownerDelegate.value.viewModelStore
    }
}
