package com.ua.rensatix.checkout.orderconfirmation

import androidx.fragment.app.Fragment

class OrderConfirmationFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
): Function0<Fragment> {
    /**
     * Supplies the fragment itself as the default ViewModelStoreOwner, so ViewModels are scoped to
     * this fragment.
     */
    override fun invoke(): Fragment = fragment
}
