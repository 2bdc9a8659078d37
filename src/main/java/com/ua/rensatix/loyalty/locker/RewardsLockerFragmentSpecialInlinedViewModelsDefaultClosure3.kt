package com.ua.rensatix.loyalty.locker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class RewardsLockerFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    /**
     * Reading the lazy value resolves the owner on first call only.
     */
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
