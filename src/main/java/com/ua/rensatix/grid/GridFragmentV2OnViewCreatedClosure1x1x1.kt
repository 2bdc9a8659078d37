package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logger for subscribing to product paging.
 */
internal object GridFragmentV2OnViewCreatedClosure1x1x1 : Consumer<Disposable> {
    /**
     * Logs a message to indicate that the product paging has been subscribed to.
     *
     * @param disposable The disposable of the subscription.
     */
    override fun accept(disposable: Disposable) =
        Timber.d("GridFragmentV2.productPagingObservable: ")
}
