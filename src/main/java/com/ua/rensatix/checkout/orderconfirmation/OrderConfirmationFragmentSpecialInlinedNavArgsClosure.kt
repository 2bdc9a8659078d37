package com.ua.rensatix.checkout.orderconfirmation

import android.os.Bundle
import androidx.fragment.app.Fragment

class OrderConfirmationFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
): Function0<Bundle> {
    /**
     * Fails fast with IllegalStateException when the fragment was created without arguments, so a
     * missing bundle never reaches parsing.
     */
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
