package com.ua.rensatix.grid

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * A class that produces a [ViewModelStore] from a [ViewModelStoreOwner].
 */
class GridFragmentV2SpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Returns a [ViewModelStore] from the [ViewModelStoreOwner] contained in the
     * [ownerDelegate].
     *
     * @return The [ViewModelStore] from the [ViewModelStoreOwner] contained in the
     *   [ownerDelegate].
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
