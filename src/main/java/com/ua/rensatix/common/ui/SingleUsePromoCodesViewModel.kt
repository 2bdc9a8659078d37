/*
 * Automatically adds eligible single-use promo codes from the configured mobile promotions to the
 * customer's basket. Basket coupon codes, debounced, are combined with the list of active and
 * unused promotions. Codes already in the basket or already attempted are dropped, and nothing is
 * added for employees. The remaining codes go to addToBasket one at a time. The attempted-code
 * set, the currentSingleUseAutoPromoCodes preference and the subscription are shared state:
 * observeSingleUseAutoApplyPromoCodes starts it, and disposeSingleUseAutoApplyPromoCodes or
 * onCleared resets all three.
 */
package com.ua.rensatix.common.ui

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.EcommConstants
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.firebase.data.MobilePromotions
import com.ua.rensatix.firebase.data.Promotion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every dependency defaults to the application component or repository provider, so callers can
 * supply their own, including the scheduler used for debouncing and subscribing.
 */
class SingleUsePromoCodesViewModel(
    private val identityManager: IdentityManager = ShopApplication.applicationInstance.component().provideIdentityManager(),
    private val shopPreferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val shopConfig: ShopConfig = ShopApplication.applicationInstance.component().provideShopConfig(),
    internal val persistentPreferenceManager: ShopPersistentPreferenceManager = ShopApplication.applicationInstance.component().provideShopPersistentPreferenceManager(),
    private val schedulerIo: Scheduler = Schedulers.io(),
) : ViewModel() {
    /**
     * Holds the subscription created by observeSingleUseAutoApplyPromoCodes;
     * cleanUpSubscriptionsAndCaches disposes it.
     */
    private var disposable: Disposable? = null
    /**
     * Codes already passed toward addToBasket are subtracted on every combined emission, so each
     * code is attempted at most once until the set is cleared, even if that add failed.
     */
    private val promoCodesAttemptedToAdd = mutableSetOf<BasketInput.Add.PromoCode>()

    /**
     * Logs the codes about to be added at debug level, or a verbose COMPLETE when none remain.
     */
    private val logPromoCodesToAdd: (Sequence<BasketInput.Add.PromoCode>) -> Unit = { promoCodeSequence ->
        if (promoCodeSequence.any())
            Timber.d("SingleUsePromoCodesViewModel.combineLatest.promoCodesToAdd:${promoCodeSequence.joinToString { promoCode -> promoCode.code }}")
        else
            Timber.v("SingleUsePromoCodesViewModel.combineLatest.promoCodesToAdd: COMPLETE")
    }

    private val hasPromoCode: (Promotion) -> Boolean = { promo ->
        !promo.promoCode.isNullOrEmpty()
    }

    private val promoCodeOf: (Promotion) -> String = { promo ->
        promo.promoCode.toString()
    }

    private val sequenceAsIterable: (Sequence<BasketInput.Add.PromoCode>) -> Iterable<BasketInput.Add.PromoCode> = { promoCodeSequence ->
        promoCodeSequence.asIterable()
    }

    /**
     * Curried membership test: inCoupons(listOf("A", "B"))("A") is true, so filterNot drops codes
     * already on the basket.
     */
    private val inCoupons: (List<String>) -> (String) -> Boolean = { couponCodes ->
        { promoCode -> promoCode in couponCodes }
    }

    private val toPromoCodeSequence: (Sequence<Promotion>) -> Sequence<String> = { promoSequence ->
        promoSequence.map(promoCodeOf)
    }

    /**
     * The subscription is disposed before the caches are cleared, and the stored single-use code
     * set is reset to empty, so a later observe call starts with no attempted codes.
     */
    private fun cleanUpSubscriptionsAndCaches() {
        disposable?.dispose()
        promoCodesAttemptedToAdd.clear()
        shopPreferenceManager.currentSingleUseAutoPromoCodes = emptySet()
    }

    override fun onCleared() {
        cleanUpSubscriptionsAndCaches()
        super.onCleared()
    }

    fun disposeSingleUseAutoApplyPromoCodes() {
        Timber.d("SingleUsePromoCodesViewModel.disposeSingleUseAutoApplyPromoCodes:")
        cleanUpSubscriptionsAndCaches()
    }

    fun observeSingleUseAutoApplyPromoCodes() {
        Timber.d("SingleUsePromoCodesViewModel.observeSingleUseAutoApplyPromoCodes:")
        // Each basket emission becomes the combined list of price-adjustment and basket coupon
        // codes; when getOrNull yields null the list is empty rather than skipped.
        val couponCodesObservable = basketRepos.basketDtoObservable
            .map { basketDto ->
                Timber.d("SingleUsePromoCodesViewModel.basketRepos.basketDtoObservable:$basketDto:")
                val couponCodes = basketDto.getOrNull()?.run {
                    val adjustmentCouponCodes = priceAdjustments.map { it.couponCode }
                    val basketCouponCodes = coupons.map { coupon -> coupon.couponCode }
                    adjustmentCouponCodes + basketCouponCodes
                }.orEmpty()
                couponCodes
            }
            .doOnNext {
                Timber.d("SingleUsePromoCodesViewModel.couponCodes:$it")
            }
            .debounce(5, TimeUnit.SECONDS, schedulerIo)

        // Emits the configured promotions once. A promotion is kept only if its code is non-empty,
        // its start date is before now and its end date is after now; a missing date excludes it.
        // It is also excluded if the persistent preferences report it used. For example, a
        // promotion with startDate yesterday and endDate null is dropped.
        val promoCodesSequence =
            Observable.just(shopConfig.mobilePromotions ?: MobilePromotions())
                .doOnNext { mobilePromotions ->
                    Timber.d("SingleUsePromoCodesViewModel.shopConfig.mobilePromotions:$mobilePromotions")
                }
                .map { mobilePromotions ->
                    (mobilePromotions.campaignPromos + mobilePromotions.defaultPromos)
                        .asSequence()
                        .filterNot { promotion -> promotion.promoCode.isNullOrEmpty() }
                        .filter { promotion ->
                            promotion.startDate?.before(Date()) ?: false
                        }
                        .filter { promotion ->
                            promotion.endDate?.after(Date()) ?: false
                        }
                        .filterNot { promotion ->
                            persistentPreferenceManager.singleUsePromoCodesPreferences?.hasSingleUsePromoCodeBeenUsed(
                                promotion
                            ) ?: false
                        }
                }
                .doOnNext { promotions ->
                    // Remember the single use codes currently on offer
                    val singleUseCodes = promotions.filter(hasPromoCode).map(promoCodeOf).toSet()
                    // Merges the current codes into the stored set instead of replacing it; an
                    // empty result leaves the stored set unchanged.
                    if (singleUseCodes.isNotEmpty()) {
                        Timber.d("SingleUsePromoCodesViewModel.currentSingleUseAutoPromoCodes:$singleUseCodes")
                        shopPreferenceManager.currentSingleUseAutoPromoCodes =
                            singleUseCodes + shopPreferenceManager.currentSingleUseAutoPromoCodes
                    }
                }
                .map(toPromoCodeSequence)
                .subscribeOn(schedulerIo)

        // Waits for both sources. Because the promotion side emits once, every debounced basket
        // emission reruns this function. With promos A and B, basket coupons [A] and nothing
        // attempted, it yields B. If the next basket emission still lacks B, B is now in the
        // attempted set and nothing is yielded.
        val observable = Observable.combineLatest(
            couponCodesObservable,
            promoCodesSequence
        ) { couponCodes: List<String>, promoCodes ->
            Timber.d("SingleUsePromoCodesViewModel.combineLatest: couponCodes:$couponCodes, promoCodes:$promoCodes")
            promoCodes
                .filterNot(inCoupons(couponCodes))
                .map { pc -> BasketInput.Add.PromoCode(pc) }
                .run {
                    // Removes codes whose PromoCode values are already in the attempted set.
                    minus(promoCodesAttemptedToAdd)
                }
                .run {
                    // Employee profiles get an empty sequence, so nothing is added for them.
                    if (identityManager.getCustomerProfile() == EcommConstants.CustomerProfiles.EMPLOYEE) {
                        /*
                         * Only apply single use promos to customers not employees
                         */
                        emptySequence()
                    } else {
                        this
                    }
                }
        }
            .doOnNext(logPromoCodesToAdd)
            .flatMapIterable(sequenceAsIterable)
            .doOnNext { input ->
                promoCodesAttemptedToAdd.add(input)
                // The code was recorded as attempted just above, before addToBasket runs, so a
                // later emission cannot queue it again while the add is pending.
                Timber.d("SingleUsePromoCodesViewModel.combineLatest.addToBasket:$input")
            }

        // Adds run one at a time in emission order. With delayed errors, a failed add does not
        // cancel the adds queued after it; the error is logged by the error callback.
        disposable = observable
            .concatMapSingleDelayError { basketInput ->
                basketRepos.addToBasket(basketInput)
            }
            .subscribeOn(schedulerIo)
            .observeOn(schedulerIo)
            .subscribe(
                { pushEvent ->
                    Timber.d("SingleUsePromoCodesViewModel.init:$pushEvent")
                },
                { throwable ->
                    Timber.e(throwable, "SingleUsePromoCodesViewModel.init:")
                },
            )
    }
}
