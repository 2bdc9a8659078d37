package com.ua.rensatix.checkout.ui.payment.idme

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class IdMeFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit extras producer wins; the owner is resolved only when none is given or it
        // returns null.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerLazy.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Return empty extras if owner doesn't support it
                CreationExtras.Empty
            }
        }
    }
}
