package com.ua.rensatix.checkout.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for the `viewModels` delegate.
 * @param fragment Fragment Owner
 */
class AddressFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * The fragment itself is the owner, so the view model is scoped to this fragment.
     */
    override fun invoke(): Fragment = fragment
}
