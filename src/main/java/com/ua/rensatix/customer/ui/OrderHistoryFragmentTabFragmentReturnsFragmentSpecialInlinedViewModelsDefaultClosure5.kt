package com.ua.rensatix.customer.ui

import androidx.fragment.app.Fragment

/**
 * Prefers the owner's default factory and falls back to the fragment's.
 */
class OrderHistoryFragmentTabFragmentReturnsFragmentSpecialInlinedViewModelsDefaultClosure5 (
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
