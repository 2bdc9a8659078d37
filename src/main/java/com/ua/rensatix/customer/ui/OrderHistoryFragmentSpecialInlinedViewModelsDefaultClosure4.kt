package com.ua.rensatix.customer.ui

/**
 * Resolves creation extras, preferring an explicit producer and otherwise falling back to the
 * owner's defaults.
 */
class OrderHistoryFragmentSpecialInlinedViewModelsDefaultClosure4 (private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?, private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>) 
        : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // A null producer, or one that returns null, falls through to the owner-based defaults.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without a default factory contribute no extras, so CreationExtras.Empty is
        // returned instead.
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
