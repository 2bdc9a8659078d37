package com.ua.rensatix.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure14(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val owner: Lazy<ViewModelStoreOwner>
) :
        () -> CreationExtras {

    /**
     * Caller-supplied extras win; otherwise the owner's default extras are used, or empty extras
     * when the owner has no default factory or the producer returns null.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: owner.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

}
