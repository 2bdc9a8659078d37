package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Saved item that only wraps its DTO; equality follows that DTO.
 */
data class MasterProduct(override val savedItemDTO: SavedItemDTO) : Product
