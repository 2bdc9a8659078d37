package com.ua.rensatix.customer.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelProvider.Factory] for a fragment's view models, preferring the owner's default factory.
 */
class OrderHistoryFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here creates it on first use, so this must run only once the
        // fragment can supply it.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // A null default factory from the owner falls through to the fragment's own factory
            // instead of returning null.
            owner.defaultViewModelProviderFactory?.let {
                return it
            }
        }

        // Used when the owner has no default factory or offers none, so a factory is always
        // returned.
        return fragment.defaultViewModelProviderFactory
    }
}
