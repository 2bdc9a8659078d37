package com.ua.rensatix.customer.ui

/**
 * Reads the store lazily, so the owner is only resolved when a view model is first requested.
 */
class OrderHistoryFragmentSpecialInlinedViewModelsDefaultClosure3 (private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
