package com.ua.rensatix.bag

/**
 * Saved product that can no longer be bought; the image URL may be null.
 */
data class SavedUnavailable(val product: Product, val scene7Url: String?) : SavedItems
