package com.ua.rensatix.grid

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Produces a [ViewModelProvider.Factory] from a [Fragment] and a [ViewModelStoreOwner].
 *
 * @param fragment The fragment that contains the view model.
 * @param ownerDelegate The delegate that provides the view model store owner.
 */
class GridFragmentV2SpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Returns the [ViewModelProvider.Factory] to use for creating the view model.
     *
     * @return The [ViewModelProvider.Factory] to use for creating the view model.
     */
    override fun invoke() =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
