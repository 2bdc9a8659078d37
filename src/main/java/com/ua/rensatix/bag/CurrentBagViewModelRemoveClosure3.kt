package com.ua.rensatix.bag

import com.ua.zenvenix.ecomm.dto.common.LineItemDTO
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class CurrentBagViewModelRemoveClosure3(private val lineItemDTO: LineItemDTO) :
    Consumer<Disposable> {

    override fun accept(it: Disposable) {
        // Logs the removed line item on emission. The emitted value itself is unused.
        Timber.d("CurrentBagViewModel.remove: $lineItemDTO")
    }
}
