package com.ua.rensatix.bag

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A [Function0] which retrieves the [CreationExtras] for the delegated View Model.
 *
 * This uses a provided producer for custom [CreationExtras] or attempts to get it
 * from a [HasDefaultViewModelProviderFactory]. If unavailable, returns [CreationExtras.Empty].
 */
class BagFragmentSpecialInlinedViewModelsDefaultClosure9(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * The owner is read only when no producer result exists; an owner without default extras yields
   * CreationExtras.Empty rather than null.
   */
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
