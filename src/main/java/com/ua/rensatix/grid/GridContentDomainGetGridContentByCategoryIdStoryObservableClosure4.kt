package com.ua.rensatix.grid

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Only the error's string form is logged, without its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdStoryObservableClosure4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("GridContentDomain.getGridContentByCategoryId.storyObservable: $t")
    }
}
