package com.ua.zenvenix.ecomm.dto.savedItems

import com.ua.zenvenix.ecomm.dto.common.PageInfoDTO

/**
 * The only WishlistSession variant that getOrNull returns; counts default to zero, items empty.
 */
data class SavedItemsResultDTO(
    val totalCount: Int = 0,
    val countInPage: Int = 0,
    val pageInfo: PageInfoDTO? = null,
    val savedItems: List<SavedItemDTO> = emptyList()
): WishlistSession
