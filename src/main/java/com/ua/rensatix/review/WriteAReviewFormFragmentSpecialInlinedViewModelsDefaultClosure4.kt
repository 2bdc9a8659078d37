package com.ua.rensatix.review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class WriteAReviewFormFragmentSpecialInlinedViewModelsDefaultClosure4(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    /**
     * Produced extras take priority; otherwise the owner's default extras are used, or Empty when
     * it has no default factory.
     */
    override fun invoke(): CreationExtras {
        // The owner is only resolved when no extras were produced.
        return (extrasProducer?.invoke() ?: ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty })
    }
}
