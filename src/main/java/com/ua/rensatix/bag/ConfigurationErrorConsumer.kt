package com.ua.rensatix.bag

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors of the configuration observable
 */
internal object ConfigurationErrorConsumer : Consumer<Throwable> {
    /**
     * Logs the error; the configuration subscription still ends after it.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "BagFragmentViewModel.configurationObservable:")
    }
}
