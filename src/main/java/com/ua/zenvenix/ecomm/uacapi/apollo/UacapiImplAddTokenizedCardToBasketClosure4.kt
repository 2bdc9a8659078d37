package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error callback that logs the throwable with the captured tokenized card; it does not recover.
 */
internal class UacapiImplAddTokenizedCardToBasketClosure4(
    private val tokenizedCard: BasketInput.Add.TokenizedCard
) : Consumer<Throwable> {

    /**
     * Same label as the debug log, so both entries match.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "UacapiImpl.addAurusCreditCardToBasket:${tokenizedCard}")
    }
}
