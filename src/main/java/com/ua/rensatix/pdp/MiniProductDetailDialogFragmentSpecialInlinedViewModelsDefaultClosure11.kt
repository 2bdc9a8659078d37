package com.ua.rensatix.pdp

import androidx.fragment.app.Fragment

class MiniProductDetailDialogFragmentSpecialInlinedViewModelsDefaultClosure11(
    private val fragment: Fragment
) : () -> Fragment {

    /**
     * Returns the fragment itself as the owner, so view models are scoped to it.
     */
    override fun invoke() = fragment
}
