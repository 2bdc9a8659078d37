package com.ua.rensatix.customer.ui

import androidx.fragment.app.Fragment

/**
 * Returns this fragment as the owner, scoping view models to it.
 */
class OrderHistoryFragmentTabFragmentReturnsFragmentSpecialInlinedViewModelsDefaultClosure (private val fragment: Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
