package com.ua.rensatix.pdp

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself as the view model store owner.
 */
class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure11(private val thisViewModels: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }

}
