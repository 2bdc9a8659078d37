package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [Function0] which retrieves the [ViewModelStore] associated with the delegated View Model.
 *
 * It resolves the lazily provided ViewModelStoreOwner, then accesses its `viewModelStore`.
 */

class BagFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  /**
   * Reading value here forces the lazy owner on first call; later calls reuse the same owner and
   * its store.
   */
  override fun invoke(): ViewModelStore {
    return ownerDelegate.value.viewModelStore
  }
}
