package com.ua.rensatix.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  /**
   * Reading the lazy owner here defers its creation until the store is first needed.
   */
  override fun invoke(): ViewModelStore =
    ownerDelegate.value.viewModelStore
}
