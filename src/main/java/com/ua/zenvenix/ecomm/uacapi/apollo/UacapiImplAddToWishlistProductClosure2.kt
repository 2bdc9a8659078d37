package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.mapping.fragments.toWishlistIds
import com.ua.zenvenix.ecomm.uacapi.model.AddToWishlistProductMutation
import io.reactivex.rxjava3.functions.Function

/**
 * Builds wishlist cache data from the add response plus the single added item's id mapping.
 */
internal object UacapiImplAddToWishlistProductClosure2 :
    Function<Response<AddToWishlistProductMutation.Data>, WishlistCacheData> {

    override fun apply(it: Response<AddToWishlistProductMutation.Data>): WishlistCacheData {
        // Maps the added product id to its wishlist item id.
        val ids = it.data
            ?.addProductToWishList
            ?.productListItem
            ?.let {
                // Keyed by product id; for example product "p1" with item id "i9" gives {p1=i9}.
                mapOf(it.product.id to it.id)
            }
            .orEmpty()

        // May be null; toWishlistIds is called on the nullable value with the map, empty when no
        // item came back.
        val returnIds = it.data?.addProductToWishList?.wishList?.productListItems?.fragments?.wishlistIds

        return returnIds.toWishlistIds(ids)
    }
}
