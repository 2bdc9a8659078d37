package com.ua.rensatix.checkout.ui.payment.cards

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CardListFragmentSpecialInlinedViewModelsDefaultClosure5(
  val fragment: Fragment,
  val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    // Prefers the owner's own default factory; if the owner lacks one, the fragment's factory is
    // used.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory	?:
        fragment.defaultViewModelProviderFactory
  }
}
