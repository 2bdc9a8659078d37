package com.ua.rensatix.configuration

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ua.zenvenix.ecomm.dto.configuration.FeatureFlagsDTO
import com.ua.zenvenix.ecomm.uacapi.Uacapi
import com.ua.rensatix.common.app.ShopApplication

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import timber.log.Timber

internal class ConfigurationRepository(
    private val uacapi: Uacapi = ShopApplication.applicationInstance.component().provideUacapi(),
    private val scheduler: Scheduler = Schedulers.io()
) : ConfigurationRepos {
    private val configurationSubject: BehaviorSubject<FeatureFlagsDTO> = BehaviorSubject.create()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The latest flags, then each change: a subscriber that comes after the fetch still gets them;
     * repeated identical flags are dropped.
     */
    override val configurationObservable: Observable<FeatureFlagsDTO> = configurationSubject.distinctUntilChanged().subscribeOn(scheduler)

    val lifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            // Pausing cancels any in-flight fetch; the next resume fetches again.
            compositeDisposable.clear()
            Timber.d("ConfigurationRepository.onPause: ")
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            Timber.d("ConfigurationRepository.onResume: ")
            refreshConfiguration()
        }
    }

    /**
     * Runs on every process resume; each call adds its subscription to compositeDisposable so
     * onPause can cancel it.
     */
    private fun refreshConfiguration() = uacapi.getFeatureFlags().subscribeOn(scheduler).subscribe({
        Timber.d("ConfigurationRepository:refreshConfiguration: $it")
        configurationSubject.onNext(it)
    }, {
        Timber.e(it, "ConfigurationRepository:refreshConfiguration:")
        // On failure, an all-false flag set is emitted so subscribers still receive a value.
        configurationSubject.onNext(FeatureFlagsDTO(false, false, false, false, false, false, false, false))
    }).also(compositeDisposable::add)
}
