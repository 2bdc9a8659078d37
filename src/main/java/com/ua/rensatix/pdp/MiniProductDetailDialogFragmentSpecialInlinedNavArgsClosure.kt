package com.ua.rensatix.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class MiniProductDetailDialogFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : () -> Bundle {

    /**
     * Fails fast with an exception when the fragment was created without an arguments bundle.
     */
    override fun invoke() = fragment.arguments
        ?: error("Fragment $fragment has null arguments")
}
