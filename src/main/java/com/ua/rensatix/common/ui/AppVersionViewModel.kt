package com.ua.rensatix.common.ui

import android.os.Build
import androidx.lifecycle.ViewModel
import com.ua.velsania.model.common.AppUpdates
import com.ua.rensatix.common.app.ShopApplication
import com.ua.rensatix.common.data.AppVersionRepo
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.SingleSubject
import timber.log.Timber

/**
 * The version check runs once in init; the result is emitted a single time, as either success or
 * error.
 */
internal class AppVersionViewModel(
    appVersionRepo: AppVersionRepo = ShopApplication.getApplicationInstance().component().provideAppVersionRepository(),
    scheduler: Scheduler = Schedulers.io(),
    private val currentAppVersionName: String = "2.50",
    private val osBuildVersion: Int = Build.VERSION.SDK_INT
): ViewModel() {

    private val _appVersionStatus = SingleSubject.create<AppVersionStatus>()
    /**
     * Observers receive the result on the given scheduler, which is the io scheduler by default.
     */
    val appVersionStatus : Single<AppVersionStatus> = _appVersionStatus.observeOn(scheduler)

    private val compositeDisposable = CompositeDisposable()

    init {
        Timber.d("AppVersionViewModel.init:")
        compositeDisposable.add(appVersionRepo.getAppVersion()
            .observeOn(scheduler)
            .map { appUpdate ->
                getAppVersionStatus(appUpdate)
            }
            .subscribe({ appVersionStatus ->
                Timber.d("AppVersionViewModel.init: appVersionStatus:$appVersionStatus")
                // If no observer is attached yet, the single result is kept until one subscribes,
                // so the order of subscription does not matter.
                _appVersionStatus.onSuccess(appVersionStatus)
            }, {
                Timber.e(it, "AppVersionViewModel.init:")
                _appVersionStatus.onError(it)
            })
        )
    }

    /**
     * Special 'zip' that differs from Kotlin 'zip' in its handling of iterables of different lengths
     */
    private fun <T> Collection<T>.zipAll(other: Collection<T>, defaultValue: T): List<Pair<T,T>>{
        val first = iterator()
        val second = other.iterator()
        // Example: [2,50] with [2,50,1] and 0 gives (2,2),(50,50),(0,1).
        val list = ArrayList<Pair<T,T>>(maxOf(size, other.size))
        while (first.hasNext() && second.hasNext()) {
            list.add(Pair(first.next(),second.next()))
        }
        //Pad the shorter array with the default value;
        while(first.hasNext()) {
            list.add(Pair(first.next(), defaultValue))
        }
        while (second.hasNext()) {
            list.add(Pair(defaultValue, second.next()))
        }
        return list
    }

    private fun List<Int>.isLessThan(other: List<Int>): Boolean {
        // Missing trailing parts count as 0, so 2.50 equals 2.50.0 and is less than 2.50.1.
        val pair = this.zipAll(other, 0).firstOrNull { it.first != it.second }
        //If there is no difference, then both are equal...
        return pair != null && pair.first < pair.second
    }

    /**
     * semantic version assumption 2.33.3(.0) this means anything before the "-" is considered
     */
    private fun String.isLessThanVersion(other: String): Boolean {
        val currentVersion = this.versionsValues()
        val requiredVersion = other.versionsValues()
        return currentVersion.isLessThan(requiredVersion)
    }

    private fun String.versionsValues(): List<Int> {
        // Example: "2.51-beta" becomes [2,51]. A non-numeric part throws NumberFormatException.
        val version = substringBefore("-")
        return version.split(".").filter { it.isNotEmpty() }.map { it.toInt() }
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    /**
     * Checks run in order: excluded platform, then minimum version, then preferred version. The
     * first match wins, and the fallback is up to date.
     */
    private fun getAppVersionStatus(appUpdate: AppUpdates): AppVersionStatus {
        var result : AppVersionStatus? = null
        val excludedPlatformString = appUpdate.version.excludedPlatforms?.firstOrNull()
        excludedPlatformString?.let { excludedPlatformString ->
            Timber.d("AppVersionViewModel.shouldDisplayAlert: excludedPlatformString:$excludedPlatformString")
            // Only the first excluded entry is read, as an SDK level; devices at or below it are
            // never prompted. A non-integer value throws, and the stream delivers that error.
            val excludedPlatformInt = excludedPlatformString.toInt()
            Timber.d("AppVersionViewModel.shouldDisplayAlert: excludedPlatformInt:$excludedPlatformInt")
            if (osBuildVersion <= excludedPlatformInt ) {
                result = AppIsUpToDate
                Timber.d("AppVersionViewModel.shouldDisplayAlert: AppIsUpToDate:$result")
                return result!!
            }
        }
        val minVersion = appUpdate.version.minVersion
        minVersion?.let { minVersion ->
            if (currentAppVersionName.isLessThanVersion(minVersion)) {
                // The preferred messages' default text is reused for the required update as well.
                result = RequiredAppUpdate(appUpdate.version.preferredMessages?.`default`)
                Timber.d("AppVersionViewModel.shouldDisplayAlert: minVersion:$minVersion")
                return result!!
            }
        }
        val preferredVersion = appUpdate.version.preferredVersion
        preferredVersion?.let { preferredVersion ->
            if (currentAppVersionName.isLessThanVersion(preferredVersion)) {
                result = PreferredAppUpdate(appUpdate.version.preferredMessages?.`default`)
                Timber.d("AppVersionViewModel.shouldDisplayAlert: preferredVersion:$preferredVersion")
                return result!!
            }
        }
        result = result ?: AppIsUpToDate
        Timber.d("AppVersionViewModel.shouldDisplayAlert: fallback:$result")
        return result!!
    }

}
