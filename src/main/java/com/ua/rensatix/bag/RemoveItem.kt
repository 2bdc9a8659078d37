/*
 * A saved-bag event carrying a saved item and its row position.
 */
package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO

data class RemoveItem(val savedItemDTO: SavedItemDTO, val position: Int) : SavedBagEvent
