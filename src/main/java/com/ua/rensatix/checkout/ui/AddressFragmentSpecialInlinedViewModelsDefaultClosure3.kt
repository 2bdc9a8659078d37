package com.ua.rensatix.checkout.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AddressFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy owner here delays resolving it until the store is first requested.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
