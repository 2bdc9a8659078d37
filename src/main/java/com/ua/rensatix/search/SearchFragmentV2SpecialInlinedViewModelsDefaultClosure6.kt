package com.ua.rensatix.search

import androidx.fragment.app.Fragment

/**
 * A class used to provide the [Fragment] instance.
 */
class SearchFragmentV2SpecialInlinedViewModelsDefaultClosure6(private val fragment: Fragment) : () -> Fragment {

    /**
     * Return the passed in [Fragment] reference.
     *
     * @return The owning [Fragment] reference.
     */
    override fun invoke(): Fragment {
        // Returns the same fragment every call, so callers can use it as the default owner.
        return fragment
    }
}
