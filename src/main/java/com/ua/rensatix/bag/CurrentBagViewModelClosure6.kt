package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import com.ua.zenvenix.ecomm.dto.basket.BasketSession
import io.reactivex.rxjava3.functions.Function

internal object CurrentBagViewModelClosure6 : Function<BasketSession, BasketViewData> {

    override fun apply(basketSession: BasketSession): BasketViewData {
        // getOrNull may give null. It is passed on as is, so BasketViewData receives a possibly
        // missing basket.
        val basketDto = basketSession.getOrNull()
        return BasketViewData(basketDto)
    }
}
