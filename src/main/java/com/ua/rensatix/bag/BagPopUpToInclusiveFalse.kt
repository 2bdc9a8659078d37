package com.ua.rensatix.bag

import androidx.navigation.PopUpToBuilder

/**
 * Passed as the popUpTo configuration block for the bag destination when navigating to checkout.
 */
object BagPopUpToInclusiveFalse : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpBuilderTo: PopUpToBuilder) {
        // Sets the flag on a separate builder; the receiver keeps its defaults
        PopUpToBuilder().inclusive = false
    }
}
