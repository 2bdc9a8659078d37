package com.ua.rensatix.customer.ui

/**
 * Defers resolving the owner until the store is actually needed, via the Lazy delegate.
 */
class OrderHistoryFragmentTabFragmentOrdersFragmentSpecialInlinedViewModelsDefaultClosure3 (private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>)
        : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
