package com.ua.rensatix.loyalty.apparelredemption

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Provides arguments from the Fragment's arguments (aka NavArgs).
 */
class ApparelRedemptionFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {

    /**
     * Returns the arguments from the [fragment].
     * @throws IllegalStateException Thrown if the [arguments][Fragment.getArguments] method returns null.
     * @return Non-null arguments.
     */
    override fun invoke(): Bundle {
        // Fail at once with the fragment named in the message, rather than handing on a null
        // Bundle when no arguments were set.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
