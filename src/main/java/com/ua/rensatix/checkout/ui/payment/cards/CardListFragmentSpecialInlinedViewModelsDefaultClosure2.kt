package com.ua.rensatix.checkout.ui.payment.cards

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Defers to the given producer each time, so the owner is resolved only when first needed.
 */
class CardListFragmentSpecialInlinedViewModelsDefaultClosure2(
  val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
