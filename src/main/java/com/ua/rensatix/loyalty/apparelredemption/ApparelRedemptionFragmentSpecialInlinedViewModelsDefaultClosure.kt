package com.ua.rensatix.loyalty.apparelredemption

import androidx.fragment.app.Fragment

/**
 * Provides the fragment.
 */
class ApparelRedemptionFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {

    /**
     * It's the fragment that was passed through the constructor.
     * @return The fragment that was passed in.
     */
    override fun invoke() = fragment
}
