package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error callback for the one-time tokenized card request; logs the throwable together with the
 * captured card input.
 */
internal class UacapiImplAddOneTimeTokenizedCardToBasketClosure4(
    private val oneTimeTokenizedCard: BasketInput.Add.OneTimeTokenizedCard
) : Consumer<Throwable> {

    /**
     * Takes no recovery action; the throwable is only passed to Timber.e.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "UacapiImpl.addOneTimeTokenizedCardToBasket:${oneTimeTokenizedCard}")
    }
}
