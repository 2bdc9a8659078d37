package com.ua.rensatix.common.ui

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

/**
 * Logs errors from the deeplink stream so a failure is recorded instead of thrown.
 */
internal object MainActivityOnCreateClosure7 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "MainActivity.deeplinkObservable:")
    }
}
