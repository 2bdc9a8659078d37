package com.ua.rensatix.bag

/**
 * What a row of the saved items list asks for: move to the bag, open, remove.
 */
sealed interface SavedBagEvent
