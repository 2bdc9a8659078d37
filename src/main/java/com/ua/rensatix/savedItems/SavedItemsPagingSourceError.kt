package com.ua.rensatix.savedItems

/**
 * Error raised from the saved-items paging source load.
 */
class SavedItemsPagingSourceError(msg: String, t: Throwable) : SavedItemRepositoryStateError(msg, t)
