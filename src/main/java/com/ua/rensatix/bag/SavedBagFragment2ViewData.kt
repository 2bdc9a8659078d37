package com.ua.rensatix.bag

/**
 * Sealed, so every implementation must live in this module and package.
 */
sealed interface SavedBagFragment2ViewData
