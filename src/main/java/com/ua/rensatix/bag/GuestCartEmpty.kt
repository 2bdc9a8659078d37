package com.ua.rensatix.bag

/**
 * A guest whose bag is empty once prompt and banner entries are filtered out.
 */
data object GuestCartEmpty : CartState
