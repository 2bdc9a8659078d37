package com.ua.rensatix.grid

import k7.g
import timber.log.Timber

/**
 * Only the error's string form is logged, without its stack trace.
 */
object GridContentDomainGetGridContentByCategoryIdStoryObservableClosure4 : g<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("GridContentDomain.getGridContentByCategoryId.storyObservable: $t")
    }
}
