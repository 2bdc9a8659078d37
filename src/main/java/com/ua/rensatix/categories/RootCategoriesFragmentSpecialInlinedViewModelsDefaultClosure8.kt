package com.ua.rensatix.categories

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RootCategoriesFragmentSpecialInlinedViewModelsDefaultClosure8(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy owner on first call and reuses it afterwards.
        return ownerDelegate.value.viewModelStore
    }

}
