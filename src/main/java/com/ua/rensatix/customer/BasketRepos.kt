package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.PayPalToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Basket operations exposed as RxJava streams; only addToBasket returns the resulting
 * BasketSession, the update and remove calls signal just completion or failure.
 */
interface BasketRepos {
    fun getPayPalToken(): Single<PayPalToken>
    /**
     * Observable rather than Single, so subscribers can receive more than one BasketSession.
     */
    val basketDtoObservable: Observable<BasketSession>

    fun addToBasket(input: BasketInput.Add): Single<BasketSession>
    fun updateBasket(input: BasketInput.Update): Completable
    fun removeFromBasket(input: BasketInput.Remove): Completable
    fun removePromotionsFromBasket(input: List<BasketInput.Remove.Promotion>): Completable
}
