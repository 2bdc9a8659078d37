package com.ua.rensatix.common.ui

import com.ua.rensatix.firebase.data.Promotion

import io.reactivex.rxjava3.functions.Function

/**
 * instance of  an object implementing interface Function
 * used to mapping a sequence of [Promotion] to a Sequence of [String]
 */
internal object SingleUsePromoCodesViewModelObserveSingleUseAutoApplyPromoCodesClosure6 : Function<Sequence<Promotion>, Sequence<String>> {
    /**
     * Mapping is lazy and keeps order and length, so blank codes from null promoCodes stay in the
     * result.
     */
    override fun apply(sequence: Sequence<Promotion>): Sequence<String> = sequence.map(PromoCodeOrBlank)
}
