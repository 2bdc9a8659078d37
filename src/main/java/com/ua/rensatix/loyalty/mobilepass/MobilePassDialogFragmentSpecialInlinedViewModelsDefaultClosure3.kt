package com.ua.rensatix.loyalty.mobilepass

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class MobilePassDialogFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Resolves the owner on first call, so the store is read only when a ViewModel is first
     * requested.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
