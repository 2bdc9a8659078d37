package com.ua.rensatix.savedItems

/**
 * Indicates when an error has occurred when loading savedItem cache.
 */
class SavedItemLoadCache(
    msg: String,
    throwable: Throwable
) : SavedItemRepositoryStateError(msg, throwable)
