package com.ua.rensatix.checkout.ui

import androidx.fragment.app.Fragment

/**
 * Returns the fragment that viewModels was called on.
 */
class CheckoutFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : () -> Fragment by { thisViewModels }
