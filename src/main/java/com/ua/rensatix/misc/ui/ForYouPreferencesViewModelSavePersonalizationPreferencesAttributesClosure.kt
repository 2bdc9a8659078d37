package com.ua.rensatix.misc.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Runs on subscribe, before any save work, so the log shows the athletes, activities and genders
 * sent even if the save then fails.
 */
internal class ForYouPreferencesViewModelSavePersonalizationPreferencesAttributesClosure(val athletes: List<String>,
                                                       val activities: List<String>,
                                                       val genders: List<String>)
    : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        Timber.d(
            "ForYouPreferencesViewModel.savePersonalizationPreferencesAttributes: athletes=$athletes," +
                    " activities=$activities, genders=$genders"
        )
    }
}
