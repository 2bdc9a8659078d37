package com.ua.rensatix.bag

/**
 * A sealed set of dialog states. The out-of-stock check passes only for Show.
 */
sealed interface CartDialogState
