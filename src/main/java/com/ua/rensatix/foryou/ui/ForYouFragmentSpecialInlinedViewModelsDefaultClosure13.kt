package com.ua.rensatix.foryou.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * ForYou Fragment ViewModelStore
 *
 * @param ownerDelegate The LazyDelegate ViewModelStoreOwner
 */
public class ForYouFragmentSpecialInlinedViewModelsDefaultClosure13(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  /**
   * @return The ViewModelStore
   */
  override fun invoke(): ViewModelStore {
    // Reading the lazy value resolves the owner on first use, so the store is fetched only when
    // needed.
    return ownerDelegate.value.viewModelStore
  }
}
