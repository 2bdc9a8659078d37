package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs errors.
 */
internal object ForYouPreferencesViewModelSavePersonalizationPreferencesTagsClosure1x3 : Consumer<Throwable> {

    /**
     * The failure is logged with its stack trace and not passed on to the caller.
     */
    override fun accept(it: Throwable) {
        Timber.e(it, "ForYouPreferencesViewModel.savePersonalizationPreferencesTags: ")
    }
}
