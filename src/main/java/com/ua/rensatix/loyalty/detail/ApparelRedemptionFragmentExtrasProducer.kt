/*
 * Supplies CreationExtras for view models. An explicit producer wins; otherwise the lazily
 * resolved owner's default extras are used, or empty extras when the owner has no default factory.
 */
package com.ua.rensatix.loyalty.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ApparelRedemptionFragmentExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras =
    extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory)
        owner.defaultViewModelCreationExtras
      else
        CreationExtras.Empty
    }
}
