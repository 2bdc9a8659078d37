package com.ua.rensatix.loyalty.locker

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class RewardsLockerFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    /**
     * Unchecked cast; a producer returning a non-owner fails here with ClassCastException.
     */
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
