package com.ua.rensatix.checkout.ui.addressInput

import android.os.Bundle
import androidx.fragment.app.Fragment

class AddressInputFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {
    /**
     * Throws IllegalStateException when the fragment has no arguments, rather than returning an
     * empty bundle.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
