package com.ua.rensatix.checkout.orderconfirmation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OrderConfirmationFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {
    /**
     * A non-null result from the caller's extras producer always wins; otherwise the owner's
     * defaults are used.
     */
    override fun invoke(): CreationExtras {
        val factoryPromise = extrasProducer?.invoke()
        if (factoryPromise != null) {
            return factoryPromise
        }
        // Fall back to the owner's default extras, or empty extras if it has no default factory
        val owner = ownerDelegate.value
        // Owners without a default factory get CreationExtras.Empty rather than null.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
