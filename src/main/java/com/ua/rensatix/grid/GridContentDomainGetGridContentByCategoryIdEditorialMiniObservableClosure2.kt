package com.ua.rensatix.grid

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs only that a subscription began; the subscription handle itself is not read.
 */
object GridContentDomainGetGridContentByCategoryIdEditorialMiniObservableClosure2 : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.editorialMiniObservable:")
    }
}
