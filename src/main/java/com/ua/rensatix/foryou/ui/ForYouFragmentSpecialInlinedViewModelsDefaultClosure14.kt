package com.ua.rensatix.foryou.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * ForYou Fragment CreationExtras
 *
 * @param extrasProducer The optional CreationExtras producer
 * @param ownerDelegate The Lazy Delegate
 */
public class ForYouFragmentSpecialInlinedViewModelsDefaultClosure14(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  /**
   * @return The CreationExtras
   */
  override fun invoke(): CreationExtras {
    // An explicit producer wins, then the owner's default extras if it supplies them, else empty
    // extras.
    return extrasProducer?.invoke()
      ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
