package com.ua.rensatix.bag

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A [Function0] which retrieves the [ViewModelProvider.Factory] associated with the View Model.
 *
 * This provider attempts to retrieve the [HasDefaultViewModelProviderFactory] from the
 * delegated owner. If it is available, it returns the associated factory.
 *
 * Otherwise, it returns the default factory associated with the [fragment].
 */

class BagFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
  () -> ViewModelProvider.Factory {
  /**
   * The owner's factory is preferred so view models scoped to another owner use that owner's
   * defaults; the fragment's factory applies only when the owner lacks
   * HasDefaultViewModelProviderFactory.
   */
  override fun invoke(): ViewModelProvider.Factory {
    return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
