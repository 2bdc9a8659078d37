package com.ua.rensatix.customer

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import com.ua.zenvenix.ecomm.dto.basket.NoBasketCreated
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.models.PayPalToken
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.zenvenix.ecomm.uacapi.apollo.UacapiApolloException
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.log.LoggingAnalyticEvent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.SingleSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * BasketRepository for fetching, mutating and  managing the [BasketDTO].
 *
 * BasketRepository will handle the customer auth-status changes and fetch a up to date [BasketDTO]
 * and emit them via [Observable] on each updates.
 *
 */
internal class BasketRepository(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    private val customerBasketCache: CustomerBasketCache = CustomerBasketCacheProvider.instance,
    private val scheduler: Scheduler = Schedulers.io()
) : BasketRepos {

    private val errorSubject: PublishSubject<ReposError> = PublishSubject.create()
    private val errorObservable: Observable<ReposError> = errorSubject.subscribeOn(scheduler)

    /**
     * Holds the latest session so late subscribers get it at once. It has no initial value, so
     * nothing is emitted until the first fetch, mutation or logout.
     */
    private val basketDtoSubject: BehaviorSubject<BasketSession> = BehaviorSubject.create()
    /**
     * Every new subscriber triggers a fresh basket fetch. The init block's own subscription below
     * triggers one as soon as the repository is built.
     */
    override val basketDtoObservable: Observable<BasketSession> =
        basketDtoSubject
            .subscribeOn(scheduler)
            .doOnSubscribe { refreshBasketData() }

    /** The fetches begun: only the latest one's answer is published, and not over a change published since it began. */
    private val fetches = AtomicInteger()

    init {
        Timber.d("BasketRepository.init:")

        basketDtoObservable
            .map { BasketViewData(it.getOrNull()) }
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("BasketRepository.init.combineLatest:$it")
                customerBasketCache.cacheBasketViewData(it)
            }, {
                Timber.e(it, "BasketRepository.init.combineLatest:")
            })

        identityManager.userStateObservable
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .distinctUntilChanged()
            .subscribe(
                { userState ->
                    Timber.d("BasketRepository.userStateObservable: $userState")
                    // on Logged Out == clear and cache empty basket
                    if (userState == IdentityManager.UserState.LoggedOut)
                        // Logging out resets the stream to the empty session without a network
                        // call. The cache subscription above then stores empty view data.
                        basketDtoSubject.onNext(NoBasketCreated)
                    else refreshBasketData()
                },
                { e ->
                    Timber.e(e, "BasketRepository.userStateObservable:")
                    // If the user-state stream fails, the basket falls back to empty, and this
                    // subscription stops reacting to later auth changes.
                    basketDtoSubject.onNext(NoBasketCreated)
                }
            )
    }

    private fun refreshBasketData() {
        val fetch = fetches.incrementAndGet()
        val before = basketDtoSubject.value
        // onErrorReturn turns every failure into NoBasketCreated, so the doOnError below and the
        // subscribe error handler never fire; a failed fetch reaches subscribers as an empty
        // session plus a GetBasketError.
        uacapi.getBasket()
            .onErrorReturn { NoBasketCreated }
            .doOnError { Timber.e(it, "BasketRepository.getBasket:$it") }
            .doOnSuccess { if (fetch == fetches.get() && basketDtoSubject.value === before) updateBasketSavedItemSubjects(it) }
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("BasketRepository.refreshBasketData:") }
            .ignoreElement()
            .subscribe(
                { Timber.d("BasketRepository.refreshBasketData.complete:") },
                { Timber.e(it, "BasketRepository.refreshBasketData:") }
            )
    }

    private fun updateBasketSavedItemSubjects(basket: BasketSession) {
        when (basket) {
            is BasketDTO -> basketDtoSubject.onNext(basket)
            // An empty fetch result reports GetBasketError before the session is published, so
            // error listeners are notified first.
            NoBasketCreated -> {
                errorSubject.onNext(GetBasketError())
                basketDtoSubject.onNext(basket)
            }
        }
    }

    /**
     * addToBasket
     * add items to an existing basket or create a new one
     */

    override fun addToBasket(input: BasketInput.Add): Single<BasketSession> {
        // The upstream subscription is kept so that it can be disposed from its own doOnDispose.
        val singleSubject: SingleSubject<BasketSession> = SingleSubject.create()
        var disposable: Disposable? = null

        // The lambdas run only after subscribe() returns and the result is assigned here, so
        // doOnDispose sees this subscription rather than null.
        disposable = uacapi.addToBasket(input)
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("BasketRepository.addToBasket: $input") }
            .doOnDispose {
                disposable?.dispose()
                Timber.i("BasketRepository.addToBasket: ${disposable?.isDisposed}")
            }
            .subscribe(
                {
                    Timber.d("BasketRepository.addToBasket: $it")
                    basketDtoSubject.onNext(it)
                    singleSubject.onSuccess(it)
                },
                { e ->
                    Timber.e(e, "BasketRepository.addToBasket:$input")
                    // Subscribers to the returned Single get the error before the analytics event
                    // is logged.
                    singleSubject.onError(e)

                    // A code of 0 is treated as no HTTP response: it is logged at error level
                    // without a code, while a nonzero code is logged as a warning that carries the
                    // code and the server message.
                    if (e is UacapiApolloException && e.httpResponseCode != 0) {
                        val httpResponseCode = e.httpResponseCode
                        val errorMessage = e.errorMessage
                        val message =
                            "$httpResponseCode - Failure when adding product - $input - to bag - $errorMessage"
                        Timber.w(LoggingAnalyticEvent.AddToCartFailure(message))
                    } else {
                        val message = "Failure when adding product - $input - to bag"
                        Timber.e(LoggingAnalyticEvent.AddToCartFailure(message))
                    }
                }
            )

        // The upstream call is already running, so disposing the returned Single does not cancel
        // it. A success still updates the basket stream even when no caller is listening.
        return singleSubject
            .doOnSuccess { Timber.d("BasketRepository.addToBasket.doOnSuccess: ") }
            .doOnDispose { Timber.w("BasketRepository.addToBasket.doOnDispose: ") }
            .doOnError { Timber.e(it, "BasketRepository.addToBasket.doOnError: ") }
    }

    /**
     * The checkout response carries both the updated basket and the PayPal token. The basket is
     * published, and only the token reaches the caller.
     */
    override fun getPayPalToken(): Single<PayPalToken> {
        return uacapi.beginBasketCheckoutPayPal()
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("BasketRepository.getPayPalToken: ") }
            .doOnError { Timber.e(it, "BasketRepository.getPayPalToken: ") }
            .doOnSuccess { basketDtoSubject.onNext(it.first) }
            .map { it.second }
    }

    /**
     * removeFromBasket
     * remove items from a basket.
     */
    override fun removeFromBasket(input: BasketInput.Remove): Completable {
        // Nothing runs until the returned Completable is subscribed. The basket stream is updated
        // only on success.
        return uacapi.removeFromBasket(input)
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("BasketRepository.removeFromBasket:$input") }
            .doOnError { Timber.e(it, "BasketRepository.removeFromBasket:$input") }
            .doOnSuccess { basketDtoSubject.onNext(it) }
            .ignoreElement()
    }

    override fun removePromotionsFromBasket(input: List<BasketInput.Remove.Promotion>): Completable {
        return uacapi.removePromotionsFromBasket(input)
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("BasketRepository.removePromotionsFromBasket:$input") }
            .doOnError(BasketRepositoryRemovePromotionsFromBasketClosure2(input))
            .doOnSuccess { basketDtoSubject.onNext(it) }
            .ignoreElement()
    }

    /**
     * updateBasket
     * update a item in the basket
     */
    override fun updateBasket(input: BasketInput.Update): Completable {
        return uacapi.updateBasket(input)
            .subscribeOn(scheduler)
            .doOnSubscribe(BasketRepositoryUpdateBasketClosure(input))
            .doOnError(BasketRepositoryUpdateBasketClosure2(input))
            .doOnSuccess { basketDtoSubject.onNext(it) }
            .ignoreElement()

    }
}
