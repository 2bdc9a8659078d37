package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistCacheData
import com.ua.zenvenix.ecomm.mapping.fragments.toWishlistIds
import com.ua.zenvenix.ecomm.uacapi.model.GetWishlistIdsQuery
import io.reactivex.rxjava3.functions.Function

/**
 * Any missing link in the chain, including a response with no data, reaches toWishlistIds as null,
 * so that mapper decides the empty-wishlist result.
 */
internal object UacapiImplGetWishlistIdsClosure2 : Function<Response<GetWishlistIdsQuery.Data>, WishlistCacheData> {

    override fun apply(it: Response<GetWishlistIdsQuery.Data>): WishlistCacheData = it.data()?.viewer?.wishList?.productListItems?.fragments?.wishlistIds.toWishlistIds()
}
