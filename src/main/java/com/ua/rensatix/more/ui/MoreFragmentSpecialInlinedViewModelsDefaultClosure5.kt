package com.ua.rensatix.more.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MoreFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Prefers the owner's own default factory; falls back to the fragment's when the owner has
        // none.
        val hasViewModelCreation = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return hasViewModelCreation?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
