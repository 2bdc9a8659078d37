package com.ua.rensatix.grid

/**
 * Carries a product id and its new favorite checked state; both values are immutable.
 */
class GridEventFavorite(val productId: String, val isChecked: Boolean)
