package com.ua.rensatix.pdp

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/** Supplies the fragment itself as the view model store owner. */
class ViewModelsFragment6(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the same fragment captured at construction on every call.
        return fragment
    }
}
