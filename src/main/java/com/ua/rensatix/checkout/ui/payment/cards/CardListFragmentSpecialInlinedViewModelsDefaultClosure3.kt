package com.ua.rensatix.checkout.ui.payment.cards

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reads the store from the lazy owner, so the owner is resolved on first access.
 */
class CardListFragmentSpecialInlinedViewModelsDefaultClosure3(
  val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
