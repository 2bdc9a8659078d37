package com.ua.rensatix.bag

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.ua.rensatix.R

/**
 * Pops the back stack to the bag destination, keeping it, and slides the next screen in from the
 * right.
 */
internal object BagFragmentCheckoutActivityLauncherClosure1x2x1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.bag) {
            // the flag is set on a separate builder, not on the receiver
            PopUpToBuilder().inclusive = false
        }
        navOptionsBuilder.anim {
            enter = R.anim.enter_from_right
            exit = R.anim.leave_left
        }
    }
}
