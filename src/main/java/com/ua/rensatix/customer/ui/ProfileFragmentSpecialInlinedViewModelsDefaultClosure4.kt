package com.ua.rensatix.customer.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * An explicit extras producer wins; a null producer, or one returning null, falls back to the
 * owner's defaults.
 */
class ProfileFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory contribute no extras, so creation proceeds with an
            // empty set.
            CreationExtras.Empty
        }
    }
}
