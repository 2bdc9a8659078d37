package com.ua.rensatix.common.data

import com.ua.velsania.model.common.AppUpdates
import com.ua.velsania.service.CmsContentApi
import com.ua.rensatix.common.app.ShopApplication
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.SingleSubject
import timber.log.Timber

class AppVersionRepository(
    cmsContentApi: CmsContentApi = ShopApplication.getApplicationInstance()
        .component()
        .provideCmsContentApi(),
    private val scheduler: Scheduler = Schedulers.io(),
) : AppVersionRepo {

    /**
     * Caches the single fetch result so every subscriber gets the same value or error.
     */
    private val _appVersion = SingleSubject.create<AppUpdates>()

    override fun getAppVersion(): Single<AppUpdates> =
        _appVersion.subscribeOn(scheduler)

    /**
     * The fetch starts when the repository is built, not on first subscription, and never retries.
     */
    init {
        Timber.d("AppVersionRepository.init:")
        cmsContentApi.getAppUpdates("status-android-release.json")
            .subscribeOn(scheduler)
            .subscribe({ appVersion ->
                Timber.d("AppVersionRepository.init: appVersion:${appVersion}")
                _appVersion.onSuccess(appVersion)
            }, {
                Timber.e(it, "AppVersionRepository.init:")
                // A failed fetch leaves the subject in error, so every later getAppVersion call
                // fails too.
                _appVersion.onError(it)
            })
    }

}
