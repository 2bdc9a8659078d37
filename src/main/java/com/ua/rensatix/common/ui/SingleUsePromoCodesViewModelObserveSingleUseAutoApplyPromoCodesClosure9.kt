package com.ua.rensatix.common.ui

import com.ua.zenvenix.ecomm.models.BasketInput

import io.reactivex.rxjava3.functions.Function

/**
 * implements Function to expose a sequence of BasketInput.Add.PromoCode as an iterable
 * **/
internal object SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure9 : Function<Sequence<BasketInput.Add.PromoCode>, Iterable<BasketInput.Add.PromoCode>> {
    /**
     * asIterable keeps the sequence lazy, so each iteration of the result runs the sequence again.
     */
    override fun apply(promoCodes: Sequence<BasketInput.Add.PromoCode>): Iterable<BasketInput.Add.PromoCode> = promoCodes.asIterable()
}
