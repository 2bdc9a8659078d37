package com.ua.rensatix.review

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Uses the fragment itself as the view model store owner.
 */
class WriteAReviewFormFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
