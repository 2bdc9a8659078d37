package com.ua.rensatix.categories

import androidx.fragment.app.Fragment

/**
 * Returns the captured fragment itself, so it acts as its own owner.
 */
class RootCategoriesFragmentSpecialInlinedViewModelsDefaultClosure6(private val thisRef: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisRef
    }
}
