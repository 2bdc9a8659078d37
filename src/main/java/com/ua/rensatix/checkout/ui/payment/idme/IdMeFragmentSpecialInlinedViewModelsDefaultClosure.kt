package com.ua.rensatix.checkout.ui.payment.idme

import androidx.fragment.app.Fragment

class IdMeFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so it is the default store owner.
     */
    override fun invoke(): Fragment = fragment
}
