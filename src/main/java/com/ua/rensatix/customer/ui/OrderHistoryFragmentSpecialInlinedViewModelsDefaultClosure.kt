package com.ua.rensatix.customer.ui

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner producer, so view models resolved through it are
 * scoped to this fragment's own store.
 */
class OrderHistoryFragmentSpecialInlinedViewModelsDefaultClosure (private val fragment: Fragment) : kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment> {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
