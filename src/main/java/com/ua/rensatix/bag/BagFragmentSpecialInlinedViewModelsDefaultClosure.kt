package com.ua.rensatix.bag

import androidx.fragment.app.Fragment

class BagFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
