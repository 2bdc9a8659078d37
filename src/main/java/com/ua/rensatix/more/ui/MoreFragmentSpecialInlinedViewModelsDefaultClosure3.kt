package com.ua.rensatix.more.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MoreFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
    /**
     * Resolves the lazy owner only when the store is first asked for.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
