package com.ua.rensatix.search

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs subscription to the product paging stream.
 */
internal object SearchFragmentV2OnViewCreatedClosure3x4x1 : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        Timber.d("SearchFragmentV2.productPagingObservable: ")
    }
}
