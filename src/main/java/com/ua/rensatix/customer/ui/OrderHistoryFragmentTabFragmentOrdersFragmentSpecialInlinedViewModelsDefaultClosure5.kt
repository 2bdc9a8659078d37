package com.ua.rensatix.customer.ui

import androidx.fragment.app.Fragment

/**
 * Chooses the view model factory, preferring the owner's default factory over the fragment's.
 */
class OrderHistoryFragmentTabFragmentOrdersFragmentSpecialInlinedViewModelsDefaultClosure5 (
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // When the owner has no default factory, the fragment's own default factory is used.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
