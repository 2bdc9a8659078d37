package com.ua.rensatix.grid

import j7.c_2
import k7.g
import timber.log.Timber

/**
 * Logs that the story stream was subscribed to.
 */
object GridContentDomainGetGridContentByCategoryIdStoryObservableClosure2 : g<c_2> {
    override fun accept(t: c_2) {
        Timber.d("GridContentDomain.getGridContentByCategoryId.storyObservable:")
    }
}
