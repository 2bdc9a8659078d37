package com.ua.rensatix.bag

/**
 * Event for a saved item that cannot be acted on.
 */
object UnavailableItem : SavedBagEvent
