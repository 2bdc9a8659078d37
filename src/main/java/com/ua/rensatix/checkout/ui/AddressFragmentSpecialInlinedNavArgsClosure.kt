package com.ua.rensatix.checkout.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment arguments for the nav-args delegate, failing fast when none were set.
 */
class AddressFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
