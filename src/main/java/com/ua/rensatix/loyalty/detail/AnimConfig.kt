package com.ua.rensatix.loyalty.detail

import androidx.navigation.AnimBuilder
import com.ua.rensatix.R

/**
 * Slide animations applied to that navigation.
 */
internal object AnimConfig : (AnimBuilder) -> Unit {

    override fun invoke(animBuilder: AnimBuilder) {
        animBuilder.enter = R.anim.enter_from_right
        animBuilder.exit = R.anim.leave_left
    }
}
