package com.ua.rensatix.common.ui

import com.ua.zenvenix.ecomm.models.BasketInput

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Only logs the combined result and does not change the sequence passed in.
 */
internal object SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure8 : Consumer<Sequence<BasketInput.Add.PromoCode>> {
    override fun accept(promoCodes: Sequence<BasketInput.Add.PromoCode>) {
        // toList walks the whole sequence to build the log text, so each log call consumes the
        // sequence once.
        Timber.d("SingleUsePromoCodesViewModel.combineLatest.result:${promoCodes.toList()}")
    }
}
