package com.ua.rensatix.savedItems

import androidx.paging.PagingSource
import com.ua.zenvenix.ecomm.dto.savedItems.SavedItemDTO
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import io.reactivex.rxjava3.functions.Function

/**
 * Turns a wishlist response into a paging result keyed by cursor strings.
 */
internal class SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure7(private val repository: SavedItemRepository) : Function<WishlistSession, PagingSource.LoadResult<String, SavedItemDTO>> {
    override fun apply(wishlistSession: WishlistSession): PagingSource.LoadResult<String, SavedItemDTO> {
        // Without a result (or a page built from it) an empty page with no keys is returned
        return wishlistSession.getOrNull()?.let { repository.toPage(it) }
            ?: PagingSource.LoadResult.Page(listOf(), null, null)
    }
}
