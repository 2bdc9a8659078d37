package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelRemoveClosure7(private val lineItemDTO: LineItemDTO) :
    Consumer<Throwable> {

    override fun accept(it: Throwable) {
        // Logs the line item at error level. The throwable is not passed to Timber.
        Timber.e("CurrentBagViewModel.remove: $lineItemDTO")
    }
}
