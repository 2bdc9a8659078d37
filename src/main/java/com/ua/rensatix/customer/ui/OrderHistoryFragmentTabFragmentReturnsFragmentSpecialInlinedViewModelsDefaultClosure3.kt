package com.ua.rensatix.customer.ui

/**
 * Resolves the owner lazily on first access to its store.
 */
class OrderHistoryFragmentTabFragmentReturnsFragmentSpecialInlinedViewModelsDefaultClosure3 (private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>)
        : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
