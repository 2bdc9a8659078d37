package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CurrentBagFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy value resolves the owner at this point, not when the closure is built.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value
        .viewModelStore
}
