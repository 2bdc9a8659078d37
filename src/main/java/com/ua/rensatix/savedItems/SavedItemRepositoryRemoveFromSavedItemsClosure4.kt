package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs once the updated cache data arrives after a successful remove.
 */
internal class SavedItemRepositoryRemoveFromSavedItemsClosure4(private val productId: String) : Consumer<WishlistCacheData> {
    override fun accept(t: WishlistCacheData) {
        Timber.d("SavedItemRepository.removeFromSavedItems: $productId")
    }
}
