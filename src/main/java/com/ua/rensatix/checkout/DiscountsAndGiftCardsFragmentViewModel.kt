package com.ua.rensatix.checkout

import androidx.lifecycle.ViewModel

import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Each default resolves its dependency through its provider, and passing a scheduler lets callers
 * choose where the combined work runs.
 */
class DiscountsAndGiftCardsFragmentViewModel(
        basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
        promoCodeDomain: PromoCodeDomain = PromoCodeListDomainProvider.getInstance(),
        customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
        scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val discountValuesSubject: BehaviorSubject<DiscountAvailability> = BehaviorSubject.create()
    /**
     * Consumers read this stream, not the subject, so only this class can push values.
     */
    val discountValuesObservable: Observable<DiscountAvailability> = discountValuesSubject.subscribeOn(scheduler)

    init {
        // Nothing is emitted until the basket, promo code list and customer streams have each
        // produced a value. After that, any change in one of them rebuilds the whole state.
        compositeDisposable.add(
                Observable.combineLatest(
                                basketRepos.basketDtoObservable,
                                promoCodeDomain.promoCodeListInBasket.map { it.size },
                                customerRepos.customerObservable,
                                { basketSession, promoCodeCount, customer ->
                                    val basket = basketSession.orNull
                                    // Each pair holds whether the section is shown and how many entries it has
                                    if (basket != null) {
                                        // The ID.me count is only ever 0 or 1, depending on
                                        // whether a scope is set.
                                        DiscountAvailability(
                                                Pair(basket.uiHints.promoCodeHide.not(), promoCodeCount),
                                                Pair(basket.uiHints.idMeHide.not(), if (basket.idMeScope == null) 0 else 1),
                                                Pair(basket.uiHints.giftcardsHide.not(), basket.giftCardPayments.size),
                                                customer.orNull?.isLoyaltyEnrolled ?: false)
                                    } else {
                                        // With no basket, every section is hidden with a count of
                                        // 0. Loyalty is still taken from the customer and is false
                                        // when no customer is present.
                                        DiscountAvailability(
                                                Pair(false, 0),
                                                Pair(false, 0),
                                                Pair(false, 0),
                                                customer.orNull?.isLoyaltyEnrolled ?: false)
                                    }
                                })
                        .subscribeOn(scheduler)
                        .subscribe(
                                {
                                    Timber.d("DiscountsAndGiftCardsFragmentViewModel.init.combineLatest:$it")
                                    // An error ends the combined stream after it is logged, so no
                                    // further updates reach the subject.
                                    discountValuesSubject.onNext(it)
                                },
                                { Timber.e(it, "DiscountsAndGiftCardsFragmentViewModel.init.combineLatest:") }
                        )
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
