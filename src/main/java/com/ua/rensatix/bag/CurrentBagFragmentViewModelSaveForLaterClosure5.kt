package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CurrentBagFragmentViewModelSaveForLaterClosure5(private val lineItemDTO: LineItemDTO) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // The throwable is not passed, so the log holds the line item without a trace.
        Timber.e("CurrentBagFragmentViewModel.saveForLater: $lineItemDTO")
    }
}
