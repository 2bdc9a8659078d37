package com.ua.zenvenix.ecomm.components.checkout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class CheckoutActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Scopes ViewModels to the activity's store, so they survive configuration changes.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
