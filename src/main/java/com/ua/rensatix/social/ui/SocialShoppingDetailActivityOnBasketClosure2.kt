package com.ua.rensatix.social.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object SocialShoppingDetailActivityOnBasketClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Errors from the basket action are only logged.
        Timber.e(e, "SocialShoppingDetailActivity.onBasket")
    }
}
