package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors.
 */
internal object ForYouPreferencesViewModelSavePersonalizationPreferencesAttributesClosure3 : Consumer<Throwable> {

    /**
     * Logs the failure with its stack trace and stops it there; nothing is rethrown.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "ForYouPreferencesViewModel.savePersonalizationPreferencesAttributes: ")
    }
}
