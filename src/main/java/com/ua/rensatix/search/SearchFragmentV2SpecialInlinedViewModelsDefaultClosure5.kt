package com.ua.rensatix.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [SearchFragmentV2SpecialInlinedViewModelsDefaultClosure5] is used to retrieve the default view model provider factory for a fragment.
 */
class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Return the default view model provider factory.
     *
     * @return View model provider to use for [fragment].
     */
    override fun invoke(): ViewModelProvider.Factory {
        // The owner's own factory wins when it provides one; the fragment's factory is only the
        // fallback. Reading ownerDelegate.value here forces the lazy owner to be created.
        return ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
    }
}
