package com.ua.rensatix.checkout.ui.payment.cards

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CardListFragmentSpecialInlinedViewModelsDefaultClosure4(
  val extrasProducer: Function0<CreationExtras>?,
  val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // Caller-supplied extras win outright; a null producer or a null result falls back to the
    // owner's defaults.
    extrasProducer?.invoke()?.let { return it}
    val owner = ownerDelegate.value
    // Owners without default-factory support get CreationExtras.Empty rather than null.
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty
  }
}
