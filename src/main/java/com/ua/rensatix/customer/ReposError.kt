package com.ua.rensatix.customer

/**
 * Sealed, so every subclass has to live in this package and module.
 */
sealed class ReposError : Throwable()
