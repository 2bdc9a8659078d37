package com.ua.rensatix.loyalty.detail

import androidx.navigation.NavOptionsBuilder
import com.ua.rensatix.R

/**
 * Navigation options: pop up to the nav graph root and slide in from the right.
 */
internal object RewardsDetailFragmentShowConfirmationDialogClosure1x1x1x1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(R.id.nav_graph, PopUpToConfig)
        navOptionsBuilder.anim(AnimConfig)
    }
}
