package com.ua.rensatix.checkout.orderconfirmation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderConfirmationFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelStore> {
    /**
     * Reads the store through the Lazy, so the owner is resolved on first access, not at
     * construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
