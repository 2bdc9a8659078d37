package com.ua.rensatix.checkout

/**
 * A single shared instance, so it has no per-item data.
 */
internal object SwipeToDelete : PromoCodeListItemData()
