package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal class ForYouPreferencesViewModelSavePersonalizationPreferencesTagsClosure1x1(val sfmcTags: Array<String>)
    : Consumer<Disposable> {

    /**
     * contentToString prints the elements, e.g. "[a, b]", where plain array interpolation would
     * print only the array's identity.
     */
    override fun accept(it: Disposable) {
        Timber.d(
            "ForYouPreferencesViewModel.savePersonalizationPreferencesTags: " +
                    sfmcTags.contentToString()
        )
    }
}
