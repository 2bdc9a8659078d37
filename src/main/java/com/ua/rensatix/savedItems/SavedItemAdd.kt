package com.ua.rensatix.savedItems

/**
 * Indicates when an error has occurred when adding saved item.
 */
class SavedItemAdd(msg: String) : SavedItemRepositoryStateError(msg)
