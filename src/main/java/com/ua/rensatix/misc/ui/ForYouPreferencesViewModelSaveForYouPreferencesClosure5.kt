package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors.
 */
internal object ForYouPreferencesViewModelSaveForYouPreferencesClosure5 : Consumer<Throwable> {

    /**
     * Runs only on the error path, so the throwable's stack trace is kept in the log next to the
     * method name.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "ForYouPreferencesViewModel.saveForYouPreferences: ")
    }
}
