package com.ua.rensatix.pdp.viewmodel

import androidx.annotation.StringRes

/**
 * States of the add-to-bag control. Unavailable carries a string resource for its message, and
 * EarlyAccessModal assumes a guest customer unless told otherwise.
 */
sealed class AddToBagViewData {

    object Unknown : AddToBagViewData()
    object Available : AddToBagViewData()
    object PreOrderAvailable : AddToBagViewData()
    data class Unavailable(@StringRes val messageStringResId: Int) : AddToBagViewData()
    object AddingToBag : AddToBagViewData()
    object AddToBagComplete : AddToBagViewData()
    data class EarlyAccessModal(val isGuestCustomer: Boolean = true) : AddToBagViewData()
    object AddToBagError : AddToBagViewData()
}
