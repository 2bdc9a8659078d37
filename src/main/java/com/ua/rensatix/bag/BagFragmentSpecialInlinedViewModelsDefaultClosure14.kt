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
class BagFragmentSpecialInlinedViewModelsDefaultClosure14(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  /**
   * A non-null producer wins even over the owner's own extras, and the owner is resolved only when
   * the producer is absent or returns null, so lazy resolution is deferred until then.
   */
  override fun invoke(): CreationExtras {
    return extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
