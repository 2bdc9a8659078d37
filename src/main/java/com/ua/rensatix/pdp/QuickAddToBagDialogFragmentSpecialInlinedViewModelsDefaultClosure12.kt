package com.ua.rensatix.pdp

import androidx.lifecycle.ViewModelStoreOwner

class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure12(private val ownerProducer: () -> Any?) :
        ()->
        ViewModelStoreOwner {

    /**
     * Throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner, including null.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
