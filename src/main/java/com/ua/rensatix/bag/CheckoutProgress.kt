package com.ua.rensatix.bag

/**
 * Sealed, so the set of progress values is closed to this package.
 */
sealed interface CheckoutProgress
