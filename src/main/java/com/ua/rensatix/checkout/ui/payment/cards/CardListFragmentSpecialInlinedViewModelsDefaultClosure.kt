package com.ua.rensatix.checkout.ui.payment.cards

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default owner producer when no other owner is given.
 */
class CardListFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
