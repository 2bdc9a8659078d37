package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the card input each time this callback is invoked with a Disposable value; the value itself is not
 * read.
 */
internal class UacapiImplAddOneTimeTokenizedCardToBasketClosure3(
    private val oneTimeTokenizedCard: BasketInput.Add.OneTimeTokenizedCard
) : Consumer<Disposable> {

    /**
     * The Disposable argument is ignored; only the captured card is logged.
     */
    override fun accept(it: Disposable) {
        Timber.d("UacapiImpl.addOneTimeTokenizedCardToBasket:${oneTimeTokenizedCard}")
    }
}
