package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.mapping.fragments.toWishlistIds
import com.ua.zenvenix.ecomm.uacapi.model.RemoveFromWishlistProductMutation
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplRemoveFromWishlistProductClosure2 : Function<Response<RemoveFromWishlistProductMutation.Data>, WishlistCacheData> {

    /**
     * A missing link, including absent data, reaches toWishlistIds as null, which decides the
     * result after a removal.
     */
    override fun apply(it: Response<RemoveFromWishlistProductMutation.Data>): WishlistCacheData = it.data()?.removeProductFromWishList?.wishList?.productListItems?.fragments?.wishlistIds.toWishlistIds()
}
