package com.ua.rensatix.bag

/**
 * Rows of the saved-items list; the adapter picks a view type by subtype.
 */
sealed interface SavedItems
