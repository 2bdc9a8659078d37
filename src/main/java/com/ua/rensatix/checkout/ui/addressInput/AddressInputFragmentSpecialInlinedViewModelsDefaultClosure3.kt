package com.ua.rensatix.checkout.ui.addressInput

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A simple implementation of `() -> ViewModelStore`
 */
class AddressInputFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the lazy here first resolves the owner on demand, not when this object is built.
     */
    override fun invoke() = owner.value.viewModelStore
}
