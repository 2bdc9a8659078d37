package com.ua.zenvenix.ecomm.components.checkout.ui

/**
 * Process-wide mutable flag with no synchronization, shared by every caller.
 */
public object CurrentPdpProductFavoriteStatus {
    public var isFavorite: Boolean = false
}
