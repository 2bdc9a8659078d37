package com.ua.rensatix.grid

import androidx.fragment.app.Fragment

/**
 * Produces the fragment that hosts the view model.
 */
class GridFragmentV2SpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the fragment that hosts the view model.
     */
    override fun invoke() = fragment
}
