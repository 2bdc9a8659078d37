package com.ua.zenvenix.ecomm.components.checkout.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A caller-supplied extras producer takes precedence; a null producer falls back to the activity
 * defaults.
 */
internal class CheckoutActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Also falls back when the producer itself returns null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
