package com.ua.rensatix.pdp

import androidx.fragment.app.Fragment

/**
 * Always returns the same captured fragment, so this fragment acts as the owner.
 */
class QuickAddToBagDialogFragmentSpecialInlinedViewModelsDefaultClosure21(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
