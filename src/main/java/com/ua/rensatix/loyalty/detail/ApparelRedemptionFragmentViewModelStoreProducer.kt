/*
 * Hands out the view model store of a lazily resolved owner, reading the delegate only when
 * invoked.
 */
package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ApparelRedemptionFragmentViewModelStoreProducer(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
