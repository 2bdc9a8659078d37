package com.ua.rensatix.checkout

import androidx.annotation.VisibleForTesting
import com.ua.zenvenix.ecomm.dto.basket.BasketDTO
import com.ua.zenvenix.ecomm.dto.common.CouponDTO
import com.ua.zenvenix.ecomm.dto.common.PriceAdjustmentDTO
import com.ua.rensatix.customer.BasketRepos
import com.ua.rensatix.customer.BasketRepositoryProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * A common domain truck used for getting the promo codes in the basket in observable form.
 */
@VisibleForTesting
class PromoCodeDomainImpl(
    private val basketRepos: BasketRepos = BasketRepositoryProvider.instance,
    private val scheduler: Scheduler = Schedulers.computation()
) : PromoCodeDomain {

    /**
     * Coupons with a matching price adjustment come first, followed by coupons that have none.
     */
    private fun BasketDTO.toPromoCodeListItemData(): List<PromoCodeListItemData> {
        // Codes that have a price adjustment. Coupons missing from this list are treated as not
        // applied.
        val couponCodesInBasket = priceAdjustments.map { it.couponCode }
        val couponItems = priceAdjustments
            .map { priceAdjustment ->
                coupons.firstOrNull { coupon ->
                    coupon.couponCode == priceAdjustment.couponCode
                }
                    ?.let { coupon ->
                        StackablePromoCodeListItemData(
                            id = coupon.id,
                            couponCode = priceAdjustment.couponCode,
                            statusMessage = null,
                            description = priceAdjustment.description
                        )
                    }
            }
            .filterNotNull()
            .reversed()
        val failedCouponItems = coupons
            .filterNot {
                // Coupons without a matching adjustment take the default criteria-not-met message.
                couponCodesInBasket.contains(it.couponCode)
            }
            .map {
                StackablePromoCodeListItemData(
                    id = it.id,
                    couponCode = it.couponCode
                )
            }
            .reversed()
        // Applied items always come before the ones that are not applied.
        return couponItems + failedCouponItems
    }

    /**
     * Get the latest promo item list from the basket, find the details of the promo and put
     * them in PromoCodeListItemData.
     */
    override val promoCodeListInBasket: Observable<List<PromoCodeListItemData>> by lazy {
        basketRepos.basketDtoObservable
            .map { basket ->
                basket.orNull?.toPromoCodeListItemData().orEmpty()
            }
            .subscribeOn(scheduler)
            .doOnNext {
                Timber.d("PromoCodeDomainImpl.promoCodeListInBasket:$it")
            }
            .distinctUntilChanged()
    }
}
