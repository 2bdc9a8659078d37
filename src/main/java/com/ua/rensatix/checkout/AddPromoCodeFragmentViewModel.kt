package com.ua.rensatix.checkout

import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.models.BasketInput
import com.ua.rensatix.common.log.AnalyticEvent
import com.ua.rensatix.common.log.BagPromoCodeAppliedToBasket
import com.ua.rensatix.common.log.BagPromoCodeFailure
import com.ua.rensatix.common.log.CheckoutAnalyticsEvents
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Exposes promo codes in the basket and whether the loyalty minihub shows, and adds or removes
 * basket promo codes, logging analytics for each outcome.
 */
class AddPromoCodeFragmentViewModel(
    promoCodeDomain: PromoCodeDomain = PromoCodeListDomainProvider.getInstance(),
    private val basketRepos: BasketRepos = BasketRepositoryProvider.getInstance(),
    private val scheduler: Scheduler = Schedulers.computation(),
    loyaltyConfigurationRepository: LoyaltyConfigurationRepository = LoyaltyConfigurationRepositoryProvider.getInstance()
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val showMinihubSubject = BehaviorSubject.create<Boolean>()
    val showMinihub: Observable<Boolean> = showMinihubSubject.subscribeOn(scheduler)

    private val couponSubject = BehaviorSubject.create<List<PromoCodeListItemData>>()
    val couponObservable: Observable<List<PromoCodeListItemData>> = couponSubject.subscribeOn(scheduler).distinctUntilChanged()

    init {
        compositeDisposable.add(loyaltyConfigurationRepository.loyaltyProgramConfiguration()
            .subscribeOn(scheduler)
            .map { it.isCustomerLoyaltyEnrolled && (it.isLoyaltyPilotEnabled || it.isLoyaltyEnabled) }
            .subscribe({
                Timber.d("AddPromoCodeFragmentViewModel.init.loyaltyProgramConfiguration:${it}")
                showMinihubSubject.onNext(it)
            }, {
                Timber.e(it, "AddPromoCodeFragmentViewModel.init.loyaltyProgramConfiguration:")
            }))

        compositeDisposable.add(promoCodeDomain.promoCodeListInBasket
            .subscribeOn(scheduler)
            .subscribe({
                Timber.d("AddPromoCodeFragmentViewModel.init.promoCodeListInBasket:$it")
                // Duplicate entries are dropped before emitting, and couponObservable also skips a
                // list equal to the previous one, so views redraw only on real changes.
                couponSubject.onNext(it.distinct())
            }, {
                Timber.e(it, "AddPromoCodeFragmentViewModel.init.promoCodeListInBasket:")
            }))
    }

    /**
     * Success analytics go in a Completable so they run in sequence after the add succeeds.
     */
    private fun logAnalytics(basket: BasketDTO?, promoCode: String, isFromBag: Boolean): Completable {
        return Completable.create { emitter ->
            basket?.coupons?.firstOrNull {
                // The match ignores case, so a code typed in lower case still finds the basket's
                // coupon; the adjustment lookup below then uses the basket's own spelling.
                it.couponCode.equals(promoCode, true)
            }?.let { couponDTO ->
                basket.priceAdjustments.firstOrNull {
                    it.couponCode == couponDTO.couponCode
                }.let { adjustmentDTO ->
                    Triple(couponDTO.couponCode, couponDTO.promoName, adjustmentDTO?.description)
                }.let { (couponCode, promoCodeName, promoCodeDescription) ->
                    val promoCodeEvent = if (isFromBag) {
                        BagPromoCodeAppliedToBasket(couponCode, promoCodeDescription)
                    } else {
                        CheckoutAnalyticsEvents.PromoCodeAddedSuccess(couponCode, promoCodeName, promoCodeDescription)
                    }
                    AnalyticEvent.logEvent(promoCodeEvent)
                    Timber.v("AddPromoCodeFragmentViewModel.logAnalytics:$promoCodeEvent")
                }
                // Logging never fails the stream: a missing basket or coupon only writes a warning
                // and still completes.
                emitter.onComplete()
            } ?: run {
                Timber.w("AddPromoCodeFragmentViewModel.logAnalytics.unexpectedState:$basket")
                emitter.onComplete()
            }
        }
    }

    private fun logFailedAnalytics(isFromBag: Boolean, promoCode: String) {
        val event = if (isFromBag) {
            BagPromoCodeFailure()
        } else {
            CheckoutAnalyticsEvents.PromoCodeAddFailure(promoCode)
        }
        AnalyticEvent.logEvent(event)
        Timber.w("IdMeFragmentViewModel.logFailedAnalytics:$event")
    }

    fun addPromoToBasket(promoCode: String, isFromBag: Boolean): Completable {
        // A blank or whitespace-only code fails at once with IllegalStateException and never
        // reaches the basket.
        return promoCode.takeIf { it.isNotBlank() }?.let { promo ->
            basketRepos.addToBasket(BasketInput.Add.PromoCode(promo))
                ?.flatMapCompletable {
                    // Analytics run only after the basket call succeeds, using the basket it
                    // returned; failures take the failure-logging path instead.
                    logAnalytics(it.getOrNull(), promoCode, isFromBag)
                }?.doOnSubscribe {
                    Timber.d("AddPromoCodeFragmentViewModel.addPromoToBasket:$promoCode")
                }?.doOnError {
                    Timber.e(it,"AddPromoCodeFragmentViewModel.addPromoToBasket:$promoCode")
                    logFailedAnalytics(isFromBag, promoCode)
                }?.doOnComplete {
                    Timber.d("AddPromoCodeFragmentViewModel.addPromoToBasket:$promoCode")
                }?.subscribeOn(scheduler)
        } ?: Completable.error(IllegalStateException("Empty Promo Code"))
    }

    override fun onCleared() {
        // Ends the loyalty and coupon subscriptions started in init.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun removePromoFromBasket(id: String): Completable {
        // A blank id fails with IllegalStateException; no remove call is made.
        return id.takeIf { it.isNotBlank() }?.let { promotionId ->
            basketRepos.removeFromBasket(BasketInput.Remove.Promotion(promotionId))
                ?.doOnSubscribe {
                    Timber.d("AddPromoCodeFragmentViewModel.removePromoFromBasket:$id")
                }?.doOnError {
                    Timber.e(it, "AddPromoCodeFragmentViewModel.removePromoFromBasket:$id")
                }?.doOnComplete {
                    Timber.d("AddPromoCodeFragmentViewModel.removePromoFromBasket:$id")
                }?.subscribeOn(scheduler)
        } ?: Completable.error(IllegalStateException("Empty Promotion Id"))
    }
}
