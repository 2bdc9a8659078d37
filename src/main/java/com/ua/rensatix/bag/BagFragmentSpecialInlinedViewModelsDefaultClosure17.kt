package com.ua.rensatix.bag

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [Function0] which returns the [ViewModelStoreOwner] produced by the
 * `ownerProducer` lambda.
 */

class BagFragmentSpecialInlinedViewModelsDefaultClosure17(private val ownerProducer: () -> Any?) :
  () -> ViewModelStoreOwner {
  /**
   * The unchecked cast throws ClassCastException when the producer returns a non-owner, including
   * null.
   */
  override fun invoke(): ViewModelStoreOwner {
    return ownerProducer() as ViewModelStoreOwner
  }
}
