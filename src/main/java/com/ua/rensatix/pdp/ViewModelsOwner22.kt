package com.ua.rensatix.pdp

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/** Resolves the view model store owner through the given producer. */
class ViewModelsOwner22(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Calls the producer on every invocation; nothing here caches the owner.
        return ownerProducer()
    }
}
