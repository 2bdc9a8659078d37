package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Implementers expose one saved item so callers can treat products alike.
 */
interface Product {
    val savedItemDTO: SavedItemDTO
}
