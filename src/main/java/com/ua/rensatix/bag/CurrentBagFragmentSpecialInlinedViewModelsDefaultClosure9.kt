package com.ua.rensatix.bag

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CurrentBagFragmentSpecialInlinedViewModelsDefaultClosure9(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A caller-supplied producer wins; only a null producer or a null result falls back to the
        // owner's defaults.
        val result = extrasProducer?.invoke()
        if (result != null) {
            return result
        }
        val owner = ownerDelegate.value
        // Owners without a default factory get empty extras, so this never returns null.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
