package com.ua.rensatix.search

import androidx.lifecycle.ViewModelStoreOwner

class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure12(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
  /**
   * Throws ClassCastException if the producer returns a non-owner.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
