package com.ua.rensatix.loyalty.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments, failing fast when none were set.
 */
class RewardsDetailFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {

    override fun invoke() =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
