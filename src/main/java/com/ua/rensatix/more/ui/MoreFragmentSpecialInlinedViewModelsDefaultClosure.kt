package com.ua.rensatix.more.ui

import androidx.fragment.app.Fragment

class MoreFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment on every call.
     */
    override fun invoke(): Fragment = fragment
}
