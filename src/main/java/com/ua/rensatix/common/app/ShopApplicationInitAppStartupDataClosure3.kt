package com.ua.rensatix.common.app

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A [Consumer] for a [Timber] error log in case of [ShopApplication.initAppStartupData] failure
 */
internal object ShopApplicationInitAppStartupDataClosure3 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The throwable is passed to Timber so that its stack trace is kept along with the
        // message.
        Timber.e(throwable, "ShopApplication.initAppStartupData: ")
    }
}
