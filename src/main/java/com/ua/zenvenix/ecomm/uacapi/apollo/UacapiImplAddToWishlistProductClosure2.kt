package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.p_2
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.mapping.fragments.toWishlistIds
import com.ua.zenvenix.ecomm.uacapi.model.AddToWishlistProductMutation
import k7.o_2

/**
 * Builds wishlist cache data from the add response plus the single added item's id mapping.
 */
internal object UacapiImplAddToWishlistProductClosure2 :
    o_2<p_2<AddToWishlistProductMutation.Data>, WishlistCacheData> {

    override fun apply(it: p_2<AddToWishlistProductMutation.Data>): WishlistCacheData {
        // Maps the added product id to its wishlist item id.
        val ids = it.c()
            ?.addProductToWishList
            ?.productListItem
            ?.let {
                // Keyed by product id; for example product "p1" with item id "i9" gives {p1=i9}.
                mapOf(it.product.id to it.id)
            }
            .orEmpty()

        // May be null; toWishlistIds is called on the nullable value with the map, empty when no
        // item came back.
        val returnIds = it.c()?.addProductToWishList?.wishList?.productListItems?.fragments?.wishlistIds

        return returnIds.toWishlistIds(ids)
    }
}
