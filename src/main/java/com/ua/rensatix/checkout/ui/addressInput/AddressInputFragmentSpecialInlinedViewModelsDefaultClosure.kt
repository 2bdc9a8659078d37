package com.ua.rensatix.checkout.ui.addressInput

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself, so view models are scoped to this fragment.
 */
class AddressInputFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
