package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.components.basket.data.BasketViewData
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object CurrentBagViewModelClosure8 : Consumer<BasketViewData> {

    override fun accept(it: BasketViewData) {
        // Debug-logs each emitted basket view data through its string form.
        Timber.d("CurrentBagViewModel.analyticsManagerImpl: $it")
    }
}
