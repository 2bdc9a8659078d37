package com.ua.rensatix.loyalty.enrollment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** @return The ViewModelStore of the lazily resolved owner. */
class GoodNewsFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {

        // Reading the lazy value resolves the owner only on first use.
        return ownerDelegate.value.viewModelStore
    }
}
