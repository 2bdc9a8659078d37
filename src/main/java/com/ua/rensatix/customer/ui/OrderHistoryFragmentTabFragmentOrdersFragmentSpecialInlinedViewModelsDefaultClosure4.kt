package com.ua.rensatix.customer.ui

/**
 * Picks creation extras: explicit producer first, then the owner's defaults, else Empty.
 */
class OrderHistoryFragmentTabFragmentOrdersFragmentSpecialInlinedViewModelsDefaultClosure4 (
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Only a non-null result from a non-null producer short-circuits the fallback below.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners lacking HasDefaultViewModelProviderFactory get CreationExtras.Empty.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
