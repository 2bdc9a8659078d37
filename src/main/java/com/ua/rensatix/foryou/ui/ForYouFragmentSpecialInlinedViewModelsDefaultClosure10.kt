package com.ua.rensatix.foryou.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * The ForYou Factory
 *
 * @param fragment The associated Fragment
 * @param ownerDelegate The LazyDelegate ViewModelStoreOwner
 */
public class ForYouFragmentSpecialInlinedViewModelsDefaultClosure10(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  /**
   * @return The relevant ViewModel Factory
   */
  override fun invoke(): ViewModelProvider.Factory {
    // Uses the owner's default factory when it has one, otherwise the fragment's own default
    // factory.
    return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
