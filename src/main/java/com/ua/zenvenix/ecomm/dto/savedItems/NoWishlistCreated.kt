package com.ua.zenvenix.ecomm.dto.savedItems

/**
 * Singleton state meaning no wishlist exists; getOrNull returns null for it.
 */
object NoWishlistCreated : WishlistSession
