package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Emitted when a saved row itself is tapped, carrying its DTO.
 */
class SelectItem(val savedItemDTO: SavedItemDTO) : SavedBagEvent
