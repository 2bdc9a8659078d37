package com.ua.rensatix.checkout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShopCheckoutActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * View models are scoped to the activity's store and live as long as it does.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
