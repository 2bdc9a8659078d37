package com.ua.rensatix.loyalty.locker

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class RewardsLockerFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : Function0<Fragment> {

    /**
     * The fragment itself is the default view model store owner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
