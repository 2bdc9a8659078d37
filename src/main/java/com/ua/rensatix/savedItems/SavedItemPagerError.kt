package com.ua.rensatix.savedItems

/**
 * Indicates when an error has occurred in the saved item pager.
 */
class SavedItemPagerError(msg: String, throwable: Throwable) : SavedItemRepositoryStateError(msg, throwable)
