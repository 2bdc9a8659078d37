package com.ua.rensatix.bag

/**
 * A guest with at least one bag item. No loyalty flag is kept for guests.
 */
data object GuestCartFilled : CartState
