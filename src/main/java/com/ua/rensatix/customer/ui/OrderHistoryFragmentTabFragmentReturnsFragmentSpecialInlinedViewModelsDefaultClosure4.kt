package com.ua.rensatix.customer.ui

/**
 * Returns explicit creation extras if given, else the owner's defaults, else Empty.
 */
class OrderHistoryFragmentTabFragmentReturnsFragmentSpecialInlinedViewModelsDefaultClosure4 (
    private val extrasProducer: kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras>?,
    private val ownerDelegate: Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Null producers or null results fall through to the owner-based lookup.
        extrasProducer?.invoke()?.let { extras -> return extras }
        val owner = ownerDelegate.value
        return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
