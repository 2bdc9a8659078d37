package com.ua.rensatix.loyalty.locker

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class RewardsLockerFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : Function0<Bundle> {

    /**
     * Throws IllegalStateException when the fragment has no arguments instead of returning an
     * empty bundle.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
