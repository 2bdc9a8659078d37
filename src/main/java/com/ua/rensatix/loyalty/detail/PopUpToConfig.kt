package com.ua.rensatix.loyalty.detail

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up rule used when navigating from the confirmation dialog.
 */
internal object PopUpToConfig : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        // Sets the flag on a separate builder; the receiver keeps its default
        PopUpToBuilder().inclusive = false
    }
}
