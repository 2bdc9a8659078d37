package com.ua.rensatix.common.ui

import k7.g

import timber.log.Timber

/**
 * Logs errors from the deeplink stream so a failure is recorded instead of thrown.
 */
internal object MainActivityOnCreateClosure7 : g<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "MainActivity.deeplinkObservable:")
    }
}
