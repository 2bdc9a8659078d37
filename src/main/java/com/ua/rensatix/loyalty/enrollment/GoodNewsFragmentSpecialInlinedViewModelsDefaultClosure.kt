package com.ua.rensatix.loyalty.enrollment

import androidx.fragment.app.Fragment

/** @return A ViewModelStoreOwner that is the Fragment itself.*/
class GoodNewsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * The fragment is its own ViewModel owner, so ViewModels share its lifetime.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
