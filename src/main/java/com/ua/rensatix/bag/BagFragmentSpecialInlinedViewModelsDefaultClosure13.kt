package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BagFragmentSpecialInlinedViewModelsDefaultClosure13(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading value resolves the lazy owner on first call.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
