package com.ua.rensatix.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure10(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Prefers the owner's own default factory; falls back to the fragment's when the owner does
    // not provide one.
    return ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
  }
}
