package com.ua.rensatix.checkout.discounts

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class ApplyPromoCodesFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
