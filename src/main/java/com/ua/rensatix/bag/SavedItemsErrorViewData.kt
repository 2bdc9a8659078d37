package com.ua.rensatix.bag

/**
 * Sealed root for error states of the saved-items view.
 */
sealed interface SavedItemsErrorViewData
