package com.ua.rensatix.bag

/**
 * Loyalty flag is fixed at construction; the private setter blocks outside changes.
 */
internal class UserCartFilled(isLoyalty: Boolean): CartState {
    var isLoyalty: Boolean = isLoyalty
        private set
}
