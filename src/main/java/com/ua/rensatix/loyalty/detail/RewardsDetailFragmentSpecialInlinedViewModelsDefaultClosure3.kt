package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading the value resolves the lazy owner on first use only.
 */
class RewardsDetailFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
