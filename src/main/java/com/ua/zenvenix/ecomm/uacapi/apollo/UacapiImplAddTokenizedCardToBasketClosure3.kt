package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs the tokenized card input when invoked; the c_2 argument is not read.
 */
internal class UacapiImplAddTokenizedCardToBasketClosure3(
    private val tokenizedCard: BasketInput.Add.TokenizedCard
) : g<c_2> {

    /**
     * Log text uses the addAurusCreditCardToBasket label.
     */
    override fun accept(it: c_2) {
        Timber.d("UacapiImpl.addAurusCreditCardToBasket: $tokenizedCard")
    }
}
