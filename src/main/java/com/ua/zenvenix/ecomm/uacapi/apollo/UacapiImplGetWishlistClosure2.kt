package com.ua.zenvenix.ecomm.uacapi.apollo

import com.apollographql.apollo.api.Response
import com.ua.zenvenix.ecomm.dto.savedItems.WishlistSession
import com.ua.zenvenix.ecomm.mapping.fragments.toWishlistSession
import com.ua.zenvenix.ecomm.uacapi.model.GetWishlistQuery
import io.reactivex.rxjava3.functions.Function

internal object UacapiImplGetWishlistClosure2 : Function<Response<GetWishlistQuery.Data>, WishlistSession> {
    override fun apply(it: Response<GetWishlistQuery.Data>): WishlistSession {
        // Any null link down to the wishlist fragment reaches the mapper as null, which then
        // builds the session.
        return it.data?.viewer?.wishList?.productListItems?.fragments?.wishlist.toWishlistSession()
    }
}
