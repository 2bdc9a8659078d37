package com.ua.rensatix.savedItems

/**
 * Indicates when an error has occurred when looking savedItem in cache.
 */
class SavedItemNotFoundInCache(productId: String) : SavedItemRepositoryStateError("$productId was not found")
