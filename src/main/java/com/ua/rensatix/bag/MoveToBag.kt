package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Not a data class, so repeated events with one DTO stay distinct instances.
 */
class MoveToBag(val savedItemDTO: SavedItemDTO) : SavedBagEvent
