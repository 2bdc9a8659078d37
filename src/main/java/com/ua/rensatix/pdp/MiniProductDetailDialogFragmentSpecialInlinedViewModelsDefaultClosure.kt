package com.ua.rensatix.pdp

import androidx.fragment.app.Fragment

class MiniProductDetailDialogFragmentSpecialInlinedViewModelsDefaultClosure constructor(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the fragment itself, so view models are scoped to this fragment.
     */
    override fun invoke() = fragment
}
