package com.ua.rensatix.pdp

import android.os.Bundle
import androidx.fragment.app.Fragment

class QuickAddToBagDialogFragmentSpecialInlinedNavArgsClosure(private val thisNavArgs: Fragment) : () -> Bundle {

    /**
     * Fails fast when the fragment was created without an arguments bundle.
     */
    override fun invoke(): Bundle {
        return thisNavArgs.arguments
                ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }

}
