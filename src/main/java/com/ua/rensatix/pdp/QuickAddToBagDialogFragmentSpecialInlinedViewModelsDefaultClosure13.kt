package com.ua.rensatix.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure13(private val owner: Lazy<ViewModelStoreOwner>) :
        () -> ViewModelStore {

    /**
     * Reading the lazy here resolves the owner only when the store is first needed.
     */
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }

}
