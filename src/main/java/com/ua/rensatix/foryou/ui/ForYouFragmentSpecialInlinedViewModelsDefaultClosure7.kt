package com.ua.rensatix.foryou.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * ForYou Fragment ViewModelStoreOwner
 *
 * @param ownerProducer The ViewModelStoreOwner producer
 */
public class ForYouFragmentSpecialInlinedViewModelsDefaultClosure7(
  private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
  /**
   * @return ViewModelStoreOwner
   */
  override fun invoke(): ViewModelStoreOwner {
    // The producer is called on every invoke, so any caching is left to the caller.
    return ownerProducer()
  }
}
