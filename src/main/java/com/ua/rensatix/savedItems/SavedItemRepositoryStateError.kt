package com.ua.rensatix.savedItems

/**
 * Sealed, so every repository state error is declared in this module and can be matched
 * exhaustively.
 */
sealed class SavedItemRepositoryStateError(msg: String?, throwable: Throwable? = null) : Throwable(msg, throwable)
