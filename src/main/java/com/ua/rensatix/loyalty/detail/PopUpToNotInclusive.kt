package com.ua.rensatix.loyalty.detail

import androidx.navigation.PopUpToBuilder

/**
 * Used as the popUpTo block in ForYouHomeNavOptions.
 */
object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        // Sets the flag on a fresh builder, not on the receiver; inclusive defaults to false.
        PopUpToBuilder().inclusive = false
    }
}
