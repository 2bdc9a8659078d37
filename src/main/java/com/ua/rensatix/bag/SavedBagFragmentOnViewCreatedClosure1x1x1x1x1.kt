package com.ua.rensatix.bag

import androidx.navigation.PopUpToBuilder

/**
 * Function object taking a PopUpToBuilder, so it can be passed as a popUpTo configuration block.
 */
internal object SavedBagFragmentOnViewCreatedClosure1x1x1x1x1 : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        PopUpToBuilder().inclusive = false
    }
}
