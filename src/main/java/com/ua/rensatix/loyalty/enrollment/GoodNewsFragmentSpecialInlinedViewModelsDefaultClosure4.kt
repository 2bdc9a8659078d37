package com.ua.rensatix.loyalty.enrollment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * @return The [CreationExtras] from [extrasProducer] if it yields any, otherwise the
 * owner's default creation extras, or [CreationExtras.Empty] when the owner has none.
 */
class GoodNewsFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {

        // A non-null result from the producer wins; a null producer or a null result falls through
        // to the owner.
        extrasProducer?.invoke()?.let {
            return it
        }
        // The owner is resolved only when no explicit extras were supplied.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }

    }
}
