package com.ua.rensatix.loyalty.detail

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself as the default view model store owner.
 */
class RewardsDetailFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
