package com.ua.rensatix.checkout.ui.addressInput

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class AddressInputFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Supplies creation extras for a view model: the explicit producer wins when it returns
     * non-null, otherwise the owner's defaults, otherwise empty extras.
     */
    override fun invoke(): CreationExtras {
        val extrasProducerResult = extrasProducer?.invoke()
        if (extrasProducerResult != null) {
            return extrasProducerResult
        }

        // The owner is resolved lazily, only when no producer result exists.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
