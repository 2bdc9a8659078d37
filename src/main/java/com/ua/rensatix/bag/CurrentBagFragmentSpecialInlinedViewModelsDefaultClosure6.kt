package com.ua.rensatix.bag

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the default owner source for a view model lookup.
 */
class CurrentBagFragmentSpecialInlinedViewModelsDefaultClosure6(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
