package com.ua.rensatix.loyalty.enrollment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** @return The [Bundle] of arguments passed in via [Fragment.setArguments] */
class GoodNewsFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {

        // A fragment created without arguments fails here rather than yielding an empty Bundle.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
