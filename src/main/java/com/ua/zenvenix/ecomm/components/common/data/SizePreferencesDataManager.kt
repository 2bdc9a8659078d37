package com.ua.zenvenix.ecomm.components.common.data

import com.ua.zenvenix.ecomm.components.common.GuestSizePreferencesManager
import com.ua.zenvenix.ecomm.components.common.IdentityManager
import com.ua.zenvenix.ecomm.dto.product.SizeChartDTO
import com.ua.zenvenix.ecomm.dto.size.SizePreferenceOption
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Routes size-preference reads and writes to the account store or the guest store by
 * authentication status. Network and storage work runs on the scheduler, which is the IO scheduler
 * by default.
 */
class SizePreferencesDataManager(
    private val identityManager: IdentityManager,
    private val guestSizePreferencesManager: GuestSizePreferencesManager,
    private val uacapi: Uacapi,
    private val scheduler: Scheduler = Schedulers.io(),
) {

    /**
     * fromCallable defers the write until subscription, so nothing is stored unless the result is
     * subscribed.
     */
    private fun saveGuestSizePreferences(sizePreferenceSelections: Set<UserSelectedSizePreference>) =
        Completable.fromCallable {
            Timber.d("SizePreferencesDataManager.saveGuestSizePreferences:$sizePreferenceSelections")
            guestSizePreferencesManager.saveGuestSizePreferences(sizePreferenceSelections)
        }

    /**
     * The log line runs when the Completable is built, not when the save actually happens.
     */
    private fun saveSelectedSizePreferencesOnIDM(sizePreferenceSelections: Set<UserSelectedSizePreference>) =
        identityManager.saveUserSizePreferences(sizePreferenceSelections)
            .also { Timber.d("SizePreferencesDataManager.saveSelectedSizePreferencesOnIDM:$sizePreferenceSelections") }

    /**
     * Retrieves a list of size chart data asynchronously.
     *
     * @return a Single containing a list of SizeChartDTO objects.
     */
    fun getSizeChartData(): Single<List<SizeChartDTO>?> {
        // This log also fires at build time, before any request is made.
        return uacapi.getSizeChartsData().subscribeOn(scheduler).also {
            Timber.d("SizePreferencesDataManager.getSizeChartData:")
        }
    }

    /**
     * Retrieves the size preference options.
     *
     * @return a Single emitting a list of SizePreferenceOption objects representing the size preference options.
     */
    fun getSizePreferenceOptions() =
        uacapi.getSizePreferenceOptions()
            .subscribeOn(scheduler)
            .doOnSubscribe { Timber.d("SizePreferencesDataManager.getSizePreferenceOptions:") }

    /**
     * Retrieves the user-selected size preferences.
     *
     * @return a Single emitting the user-selected size preferences of the logged-in user, or the guest ones otherwise.
     */
    fun getUserSelectedSizePreferences() =
        Timber.d("SizePreferencesDataManager.getUserSelectedSizePreferences:").let {
            // Authentication status is read at subscription time. A Single subscribed after login
            // therefore reads the account store.
            Single.fromCallable {
                when (identityManager.getUserAuthenticationStatus()) {

                    IdentityManager.AuthenticationStatus.AUTHENTICATED -> {
                        identityManager.getUserSelectedSizePreference()
                    }

                    IdentityManager.AuthenticationStatus.NOT_AUTHENTICATED -> {
                        guestSizePreferencesManager.getGuestSizePreferences()
                    }
                }
            }.subscribeOn(scheduler)
        }


    /**
     * Saves the selected preferences for the logged-in user, or for a guest user otherwise.
     *
     * @param sizePreferenceSelections set of selected size preferences to be saved.
     * @return a [Completable] object.
     */
    fun saveSelectedPreferences(sizePreferenceSelections: Set<UserSelectedSizePreference>) =
        Timber.d("SizePreferencesDataManager.saveSelectedPreferences:$sizePreferenceSelections").let {
            // Unlike the getter, the status is checked when this method is called. A Completable
            // created before login still writes to the guest store.
            if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.AUTHENTICATED) {
                saveSelectedSizePreferencesOnIDM(sizePreferenceSelections)
            } else {
                saveGuestSizePreferences(sizePreferenceSelections)
            }
        }

    /**
     * Syncs the guest size preferences to the IDM server.
     */
    fun syncGuestSizePreferencesToIDM() {
        Timber.d("SizePreferencesDataManager.syncGuestSizePreferencesToIDM:")
        // Does nothing unless authenticated, so calling it while logged out leaves the guest
        // preferences in place.
        if (identityManager.getUserAuthenticationStatus() == IdentityManager.AuthenticationStatus.AUTHENTICATED) {
            getUserSelectedSizePreferences()
                .flatMapCompletable { existingSizePreferences ->
                    val selectedSizePreferences = guestSizePreferencesManager.getGuestSizePreferences() + existingSizePreferences
                    // The guest store is cleared by andThen only after this save completes. If the
                    // save fails, the guest data stays and a later sync can retry.
                    saveSelectedSizePreferencesOnIDM(selectedSizePreferences)
                }.andThen(saveGuestSizePreferences(emptySet()))
                .subscribeOn(scheduler)
                .subscribe(
                    { Timber.d("SizePreferencesDataManager.syncGuestSizePreferencesToIDM:") },
                    { err -> Timber.e(err, "SizePreferencesDataManager.syncGuestSizePreferencesToIDM:") }
                )
        }
    }
}
