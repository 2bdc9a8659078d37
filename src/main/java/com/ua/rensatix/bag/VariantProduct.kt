package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Wraps a saved item so it can be used wherever a Product is expected.
 */
internal data class VariantProduct(override val savedItemDTO: SavedItemDTO): Product
