package com.ua.rensatix.loyalty.mobilepass

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] from the given producer, falling back to the owner's defaults.
 */
class MobilePassDialogFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * An explicit producer always wins; the owner is consulted only when no producer was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                // Owners without a default factory get CreationExtras.Empty rather than a failure.
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
