package com.ua.zenvenix.ecomm.uacapi.apollo

import com.ua.zenvenix.ecomm.models.BasketInput
import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs the card input each time this callback is invoked with a c_2 value; the value itself is not
 * read.
 */
internal class UacapiImplAddOneTimeTokenizedCardToBasketClosure3(
    private val oneTimeTokenizedCard: BasketInput.Add.OneTimeTokenizedCard
) : g<c_2> {

    /**
     * The c_2 argument is ignored; only the captured card is logged.
     */
    override fun accept(it: c_2) {
        Timber.d("UacapiImpl.addOneTimeTokenizedCardToBasket:${oneTimeTokenizedCard}")
    }
}
