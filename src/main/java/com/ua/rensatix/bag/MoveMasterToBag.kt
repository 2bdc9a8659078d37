package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

/**
 * Not a data class, so two events with the same DTO compare unequal.
 */
class MoveMasterToBag(val savedItemDTO: SavedItemDTO) : SavedBagEvent
