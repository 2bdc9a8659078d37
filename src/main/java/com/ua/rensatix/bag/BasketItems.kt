package com.ua.rensatix.bag

/**
 * Sealed, so every kind of bag list entry is declared here and a when over it can be exhaustive.
 */
sealed interface BasketItems
