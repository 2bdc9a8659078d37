package com.ua.zenvenix.ecomm.dto.savedItems

/**
 * Sealed, so when-expressions over sessions must cover every variant in this package.
 */
sealed interface WishlistSession {
    /**
     * Safe cast: any variant other than SavedItemsResultDTO gives null instead of throwing.
     */
    fun getOrNull(): SavedItemsResultDTO? = this as? SavedItemsResultDTO
}
