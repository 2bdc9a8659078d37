package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs the tokenized card input when invoked; the Disposable argument is not read.
 */
internal class UacapiImplAddTokenizedCardToBasketClosure3(
    private val tokenizedCard: BasketInput.Add.TokenizedCard
) : Consumer<Disposable> {

    /**
     * Log text uses the addAurusCreditCardToBasket label.
     */
    override fun accept(it: Disposable) {
        Timber.d("UacapiImpl.addAurusCreditCardToBasket: $tokenizedCard")
    }
}
