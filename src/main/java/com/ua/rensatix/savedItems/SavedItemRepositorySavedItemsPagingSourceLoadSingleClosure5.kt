package com.ua.rensatix.savedItems

import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Only logs the page info of a wishlist response; a missing result logs null and is not treated as
 * an error.
 */
internal object SavedItemRepositorySavedItemsPagingSourceLoadSingleClosure5 : Consumer<WishlistSession> {
    override fun accept(wishlistSession: WishlistSession) {
        // The safe call keeps a session without a result from throwing here.
        Timber.w("SavedItemsPagingSource.loadSingle.getWishlist: ${wishlistSession.getOrNull()?.pageInfo}")
    }
}
