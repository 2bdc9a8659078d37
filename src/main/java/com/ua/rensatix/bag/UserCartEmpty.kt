package com.ua.rensatix.bag

/**
 * Stateless singleton; toString is spelled out so logs show the plain name.
 */
internal data object UserCartEmpty: CartState {
    override fun toString(): String {
        return "UserCartEmpty"
    }
}
