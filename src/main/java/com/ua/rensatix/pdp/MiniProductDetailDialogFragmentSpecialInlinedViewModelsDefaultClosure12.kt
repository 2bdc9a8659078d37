package com.ua.rensatix.pdp

import androidx.lifecycle.ViewModelStoreOwner

class MiniProductDetailDialogFragmentSpecialInlinedViewModelsDefaultClosure12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    /**
     * Calls the producer again on every invoke, so whatever owner it gives at that moment is used.
     */
    override fun invoke() = ownerProducer()
}
