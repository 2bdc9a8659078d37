package com.ua.rensatix.bag

/**
 * A sealed set of cart states, chosen by guest status and by whether the bag has items.
 */
sealed interface CartState
