package com.ua.rensatix.checkout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShopCheckoutActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Supplies the activity's default factory when no custom factory is given.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
