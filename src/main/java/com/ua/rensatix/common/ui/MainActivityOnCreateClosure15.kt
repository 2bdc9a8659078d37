package com.ua.rensatix.common.ui

import k7.g

import timber.log.Timber

/**
 * Logs errors from the navigation stream so a failure is recorded instead of thrown.
 */
internal object MainActivityOnCreateClosure15 : g<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "MainActivity.navigationViewModel.navigationObservable:")
    }
}
