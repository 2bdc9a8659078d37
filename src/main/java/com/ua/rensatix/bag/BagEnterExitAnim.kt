package com.ua.rensatix.bag

import androidx.navigation.AnimBuilder
import com.ua.rensatix.R

/**
 * Checkout navigation animation: the new screen enters from the right and the bag leaves to the
 * left.
 */
object BagEnterExitAnim : (AnimBuilder) -> Unit{
    override fun invoke(animBuilder: AnimBuilder) {
        animBuilder.enter = R.anim.enter_from_right
        animBuilder.exit = R.anim.leave_left
    }
}
