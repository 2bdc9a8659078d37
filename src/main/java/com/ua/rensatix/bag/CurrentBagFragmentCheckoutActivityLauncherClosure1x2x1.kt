package com.ua.rensatix.bag

import androidx.navigation.NavOptionsBuilder
import com.ua.rensatix.R

/**
 * Navigation options for launching checkout from the bag, combining the pop-up rule with the
 * animations.
 */
object CurrentBagFragmentCheckoutActivityLauncherClosure1x2x1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops the back stack to the bag destination before navigating.
        builder.popUpTo(R.id.bag, BagPopUpToInclusiveFalse)
        builder.anim(BagEnterExitAnim)
    }
}
