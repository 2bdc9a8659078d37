package com.ua.rensatix.browse.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments on demand and fails when they are missing rather than
 * returning an empty bundle.
 */
class GridFragmentOnViewCreatedInlinedNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // A fragment created without arguments throws IllegalStateException here, with the
        // fragment named in the message.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")

    }
}
