package com.ua.rensatix.review

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Provides the fragment's arguments on demand and fails when it was created without any.
 */
class WriteAReviewFormFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
