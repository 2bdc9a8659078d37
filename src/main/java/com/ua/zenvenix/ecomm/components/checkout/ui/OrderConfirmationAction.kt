package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * Sealed, so a when over the actions in this module can cover every case.
 */
sealed interface OrderConfirmationAction
