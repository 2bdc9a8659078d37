package com.ua.zenvenix.ecomm.dto.savedItems

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

/**
 * Holds only ids in a map, never full items, so getOrNull yields null.
 */
data class WishlistCacheData(
    val totalCount: Int = 0,
    val pageInfo: PageInfoDTO? = null,
    val itemIds: Map<String,String>
): WishlistSession
