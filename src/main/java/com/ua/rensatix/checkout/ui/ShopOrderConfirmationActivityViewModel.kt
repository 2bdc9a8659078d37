package com.ua.rensatix.checkout.ui

import android.util.LruCache
import androidx.lifecycle.ViewModel
import com.ua.zenvenix.ecomm.PaymentInstrumentType
import com.ua.zenvenix.ecomm.components.checkout.ui.LoyaltyBannerViewState
import com.ua.zenvenix.ecomm.components.checkout.ui.OrderConfirmationTempCache
import com.ua.zenvenix.ecomm.components.product.detail.data.ProductDataManager
import com.ua.zenvenix.ecomm.components.scene7.util.Scene7ImageHelper
import com.ua.zenvenix.ecomm.dto.common.PaymentMethodDTO
import com.ua.zenvenix.ecomm.dto.order.OrderConfirmationDTO
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPersistentPreferenceManager
import com.ua.rensatix.common.app.ShopPreferenceManager
import com.ua.rensatix.common.app.injection.component.ShopComponent
import com.ua.rensatix.common.data.ShopConfig
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepository
import com.ua.rensatix.loyalty.data.LoyaltyConfigurationRepositoryProvider
import com.ua.rensatix.loyalty.data.LoyaltyEligibilityResult
import com.ua.rensatix.loyalty.data.ZipCodeRepository
import com.ua.rensatix.loyalty.data.ZipCodeRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

class ShopOrderConfirmationActivityViewModel internal constructor(
    orderConfirmationDTO: OrderConfirmationDTO? = OrderConfirmationTempCache.orderConfirmationDetail,
    private val component: ShopComponent = ShopApplication.getApplicationInstance().component(),
    private val preferenceManager: ShopPreferenceManager = component.provideShopPreferenceManager(),
    private val persistentPreferenceManager:
        ShopPersistentPreferenceManager = component.provideShopPersistentPreferenceManager(),
    private val lruCache: LruCache<Any, Any> = component.provideLruCache(),
    private val scene7ImageHelper: Scene7ImageHelper = component.provideScene7ImageHelper(),
    private val productDataManager: ProductDataManager = component.provideProductDataManager(),
    private val shopConfig: ShopConfig = component.provideShopConfig(),
    private val loyaltyConfigurationRepository: LoyaltyConfigurationRepository = LoyaltyConfigurationRepositoryProvider.instance,
    private val zipCodeRepository: ZipCodeRepository = ZipCodeRepositoryProvider.instance,
    private val scheduler: Scheduler = Schedulers.computation()
) : ViewModel() {

    private val orderConfirmationSubject = PublishSubject.create<List<Any>>()
    /**
     * The subjects emit only to subscribers present at the time of the emission; earlier values
     * are not replayed.
     */
    private val orderConfirmationObservable = orderConfirmationSubject.subscribeOn(scheduler)

    private val clickSubject = PublishSubject.create<String>()
    val clickObservable = clickSubject.subscribeOn(scheduler)

    private val updateOrderConfirmationSubject = PublishSubject.create<Boolean>()
    val updateOrderConfirmationObservable = updateOrderConfirmationSubject.subscribeOn(scheduler)

    init {
        // Runs only when a confirmation is present, so opening the screen without a cached order
        // leaves the cart refresh date untouched.
        orderConfirmationDTO?.let {
            // Reset the cart refresh date once an order has been confirmed
            preferenceManager.forceResetCartRefreshDate()
        }
    }

    private fun hasBillingZipCode(orderConfirmationDTO : OrderConfirmationDTO) : Boolean {
        val paymentMethodDTO : PaymentMethodDTO? = orderConfirmationDTO.paymentMethods.firstOrNull()

        return paymentMethodDTO?.let {
            isCardType(paymentMethodDTO)
        } == true && orderConfirmationDTO.billingAddress.postalCode?.length == 5
    }

    private fun isCardType(paymentMethodDTO : PaymentMethodDTO) : Boolean {
        return paymentMethodDTO.type == PaymentInstrumentType.KLARNA_PAYMENTS
            || paymentMethodDTO.type == PaymentInstrumentType.AURUSPAY_CREDIT
            || paymentMethodDTO.type == PaymentInstrumentType.AURUSPAY_KLARNA_PAYMENTS

    }

    fun rewardsBannerViewState(order: OrderConfirmationDTO): Observable<LoyaltyBannerViewState> {
        // Enrolled customers always get the points banner; outside the pilot everyone not enrolled
        // gets the sign-up banner, and inside the pilot sign-up depends on the zip code lookup.
        return loyaltyConfigurationRepository.loyaltyProgramConfiguration().flatMap { loyaltyConfiguration ->

            if (loyaltyConfiguration.isCustomerLoyaltyEnrolled) {
                Observable.just(LoyaltyBannerViewState.ShowPointsBanner)
            } else if(loyaltyConfiguration.isLoyaltyPilotEnabled) {
                if(hasBillingZipCode(order)){
                    // The empty-string fallback is never reached in practice, because
                    // hasBillingZipCode already required a five-character postal code.
                    zipCodeRepository.loyaltyEligibilityResult(order.billingAddress.postalCode ?: "").map {
                        // Any lookup result other than an eligible Success, including a failure
                        // result, hides the banner rather than showing sign-up.
                        if (it is LoyaltyEligibilityResult.Success && it.isEligible) LoyaltyBannerViewState.ShowSignUpBanner else LoyaltyBannerViewState.HideBanner
                    }.toObservable()
                }else{
                    Observable.just(LoyaltyBannerViewState.HideBanner)
                }
            } else {
                Observable.just(LoyaltyBannerViewState.ShowSignUpBanner)
            }
        }
    }

    /**
     * Returns true at most once per stored flag: the first call marks the prompt as displayed, so
     * later calls return false even if the caller never shows it.
     */
    fun shouldShowReviewPrompt() : Boolean {
        val showPrompt = !preferenceManager.promptForAppReviewDisplayed
        Timber.d("ShopOrderConfirmationActivityViewModel.showPrompt:$showPrompt")
        if (showPrompt) {
            preferenceManager.setPromptForAppReviewDisplayed()
        }
        return showPrompt
    }

}
