package com.ua.rensatix.bag

/**
 * Carries the item, its new quantity and the adapter row position, so only that row needs
 * rebinding.
 */
internal data class UpdateQuantity(val itemId: String, val newQuantity: Int, val position: Int) : CurrentBagAdapterViewData
