package com.ua.rensatix.checkout.ui

import androidx.lifecycle.ViewModel
import com.ua.tordano.tokenization.ui.AurusSessionResult
import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.components.common.data.CustomerViewData
import com.ua.zenvenix.ecomm.dto.common.PaymentCardDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber

class ShopPaymentCardsActivityViewModel(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val loadingState: Observable<Boolean> get() = loadingStateSubject
    /**
     * Starts as true so the screen shows loading until the first Aurus session URL arrives; an
     * error there leaves it true.
     */
    private val loadingStateSubject = BehaviorSubject.createDefault(true)

    /**
     * subscribeOn only affects subscription, and BehaviorSubject replays the latest pair
     * immediately to late subscribers.
     */
    val basketObservable: Observable<Pair<CustomerViewData, BasketViewData>> get() = basketSubject.subscribeOn(scheduler)
    private val basketSubject = BehaviorSubject.create<Pair<CustomerViewData, BasketViewData>>()

    /**
     * Stays empty until refreshAurusToken succeeds; each successful refresh overwrites it.
     */
    var iFrameUrl: String = ""
        private set

    private fun refreshAurusToken(): Single<String> {
        return uacapi.getAurusSessionUrl()
            .subscribeOn(scheduler)
                .doOnSuccess {
                    iFrameUrl = it
                }
    }

    fun addOneTimeTokenizedCardToBasket(basketId: String, aurusSessionResult: AurusSessionResult): Completable =
        if (aurusSessionResult.oneTimeToken.isNotBlank() && aurusSessionResult.maskedCardNum.contains(("([0-9]{4})$").toRegex())) {
            // The regex guarantees the last four characters are digits, so lastIndex - 3 is never
            // negative and the slice always yields exactly four digits, e.g. "411111******1234"
            // gives "1234".
            aurusSessionResult.maskedCardNum.slice((aurusSessionResult.maskedCardNum.lastIndex - 3)..aurusSessionResult.maskedCardNum.lastIndex)
                .let { lastFourStr ->
                    basketRepos.addToBasket(BasketInput.Add.OneTimeTokenizedCard(
                            aurusSessionResult.cardExpiryDate,
                            aurusSessionResult.cardType,
                            lastFourStr,
                            aurusSessionResult.oneTimeToken
                    )).doOnSubscribe {
                        Timber.d("ShopPaymentCardsActivityViewModel.addOneTimeTokenizedCardToBasket: basketId:$basketId, aurusSessionResult:$aurusSessionResult")
                        loadingStateSubject.onNext(true)
                    }.doOnSuccess {
                        Timber.d("ShopPaymentCardsActivityViewModel.addOneTimeTokenizedCardToBasket:$it")
                        loadingStateSubject.onNext(false)
                    }.doOnError {
                        Timber.e(it, "ShopPaymentCardsActivityViewModel.addOneTimeTokenizedCardToBasket:")
                        loadingStateSubject.onNext(false)
                    }
                        .ignoreElement()
                        .subscribeOn(scheduler)
                }
        } else Completable.error(InvalidCardInput())
                .subscribeOn(scheduler)

    fun addPaymentCardToBasket(paymentCardDTO: PaymentCardDTO): Completable =
            basketRepos.addToBasket(
                BasketInput.Add.TokenizedCard(
                        paymentCardDTO.expiresMonth?.padStart(2, '0') + paymentCardDTO.expiresYear,
                        paymentCardDTO.cardType ?: "",
                        paymentCardDTO.lastFour ?: "",
                        paymentCardDTO.cardToken ?: ""
                )
            ).observeOn(scheduler)
                .doOnSubscribe { Timber.d("ShopPaymentCardsActivityViewModel.addPaymentCardToBasket:$paymentCardDTO") }
                .doOnSuccess { Timber.d("ShopPaymentCardsActivityViewModel.addPaymentCardToBasket:$it") }
                .doOnError { Timber.e(it, "ShopPaymentCardsActivityViewModel.addPaymentCardToBasket:") }
                .ignoreElement()

    /**
     * Disposing cancels the init subscriptions; the disposable cannot be reused afterwards.
     */
    override fun onCleared() = compositeDisposable.dispose()

    init {
        refreshAurusToken()
                .subscribe({
                    Timber.d("ShopPaymentCardsActivityViewModel.init.aurusSession:$it")
                    loadingStateSubject.onNext(false)
                }, {
                    Timber.e(it, "ShopPaymentCardsActivityViewModel.init.aurusSession")
                }, compositeDisposable)

        // combineLatest emits only after both the customer and basket streams have emitted at
        // least once, then again on every change of either.
        compositeDisposable.add(
                Observable.combineLatest(
                        customerRepos.customerObservable,
                        basketRepos.basketDtoObservable,
                        { customer, basketSession -> Pair(CustomerViewData(customer.getOrNull()), BasketViewData(basketSession.getOrNull())) })
                        .subscribeOn(scheduler)
                        .subscribe({
                            Timber.d("ShopPaymentCardsActivityViewModel.combineLatest:$it")
                            basketSubject.onNext(it)
                        }, {
                            Timber.e(it, "ShopPaymentCardsActivityViewModel.combineLatest:")
                        })
        )
    }

    fun refreshToken() {
        // This subscription is not added to compositeDisposable, so it is not disposed in
        // onCleared.
        refreshAurusToken().subscribe(
                { Timber.d("ShopPaymentCardsActivityViewModel.refreshToken:$it") },
                { Timber.e(it, "ShopPaymentCardsActivityViewModel.refreshToken") }
        )
    }

    /**
     * Both removals run in parallel through merge; each side falls back to an immediately
     * completing Completable when the card is not found, so the result only errors if a real
     * delete fails.
     */
    fun removePaymentCard(paymentCardDTO: PaymentCardDTO) =
            Completable.merge(listOf(
                    basketSubject.value?.first?.customer?.paymentMethods?.firstOrNull { it.paymentCard == paymentCardDTO }?.savedPaymentId?.let {
                        customerRepos.deleteSavedPaymentInstrument(it)
                    } ?: Completable.complete().also {
                        Timber.d("ShopPaymentCardsActivityViewModel.removePaymentCard.customer.complete:")
                    },
                    basketSubject.value?.second?.basket?.ccCardPayments?.firstOrNull()?.takeIf { it.paymentCard == paymentCardDTO }?.savedPaymentId?.let {
                        basketRepos.removeFromBasket(BasketInput.Remove.PaymentInstrument(it))
                    } ?: Completable.complete().also {
                        Timber.d("ShopPaymentCardsActivityViewModel.removePaymentCard.basket.complete:")
                    }
            ))
}
