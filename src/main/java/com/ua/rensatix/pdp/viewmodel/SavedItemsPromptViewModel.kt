package com.ua.rensatix.pdp.viewmodel

import androidx.lifecycle.ViewModel

import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.app.ShopPreferenceManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SavedItemsPromptViewModel(
    scheduler: Scheduler = Schedulers.computation(),
    private val preferenceManager: ShopPreferenceManager = ShopApplication.applicationInstance.component().provideShopPreferenceManager()
): ViewModel() {
    /**
     * Seeded from the stored preference, so subscribers get the current value immediately on
     * subscribe.
     */
    private val isSavedItemsPromptSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(preferenceManager.getSavedItemsPromptDisplay())

    val isSavedItemsPromptObservable: Observable<Boolean> = isSavedItemsPromptSubject.subscribeOn(scheduler)

    /**
     * The preference is persisted before the in-memory value is updated, so the prompt stays
     * hidden in later instances too.
     */
    fun markPromptAsSeen() {
        preferenceManager.setSavedItemsPromptDisplay(false)
        isSavedItemsPromptSubject.onNext(false)
    }
}
