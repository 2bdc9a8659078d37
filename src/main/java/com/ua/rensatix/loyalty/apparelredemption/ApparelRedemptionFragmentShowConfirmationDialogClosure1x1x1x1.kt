package com.ua.rensatix.loyalty.apparelredemption

import androidx.navigation.NavOptionsBuilder

import com.ua.rensatix.R

/**
 * Navigation options that pop back to the for-you home screen and slide in from the right.
 */
internal val ApparelRedemptionFragmentShowConfirmationDialogClosure1x1x1x1: (NavOptionsBuilder) -> Unit = { navOptions: NavOptionsBuilder ->
    navOptions.apply { popUpTo(R.id.for_you_home) { inclusive = false } }
    navOptions.apply {
        // The new screen enters from the right while the old one leaves to the left.
        anim {
            enter = R.anim.enter_from_right
            exit = R.anim.leave_left
        }
    }
}
