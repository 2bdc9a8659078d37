package com.ua.zenvenix.ecomm.components.common.ui.view

/**
 * The payload of a colour swatch change that only flips its favourite mark.
 */
data class FavoritePayload(val isFavorite: Boolean)
