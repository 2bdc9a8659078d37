package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the store of the lazily resolved owner, so the owner is looked up only when a store is
 * first asked for, not at construction.
 */
class CurrentBagFragmentSpecialInlinedViewModelsDefaultClosure8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
