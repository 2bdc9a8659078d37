package com.ua.rensatix.social.ui

import k7.g
import timber.log.Timber

internal object SocialShoppingDetailActivityOnBasketClosure2 : g<Throwable> {
    override fun accept(e: Throwable) {
        // Errors from the basket action are only logged.
        Timber.e(e, "SocialShoppingDetailActivity.onBasket")
    }
}
