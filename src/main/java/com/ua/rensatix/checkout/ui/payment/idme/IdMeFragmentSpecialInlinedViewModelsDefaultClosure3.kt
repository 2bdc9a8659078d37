package com.ua.rensatix.checkout.ui.payment.idme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class IdMeFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy resolves the owner on first access; later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
