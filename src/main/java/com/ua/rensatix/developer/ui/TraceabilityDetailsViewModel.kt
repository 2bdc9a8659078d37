package com.ua.rensatix.developer.ui

import android.os.Build
import androidx.lifecycle.ViewModel
import com.ua.rensatix.common.datadog.InstallDeviceIdProvider
import com.ua.rensatix.customer.CustomerRepos
import com.ua.rensatix.customer.CustomerRepositoryProvider
import com.ua.rensatix.developer.data.TraceabilityItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class TraceabilityDetailsViewModel(
        customerRepos: CustomerRepos = CustomerRepositoryProvider.getInstance(),
        scheduler: Scheduler = Schedulers.io()
) : ViewModel() {

    /**
     * Assigned only inside the customer subscription, so it is set before traceabilityDataSubject
     * first holds a value; shareTraceData reads it only after that value exists.
     */
    private lateinit var customerNumber: String

    private val compositeDisposable = CompositeDisposable()

    /**
     * A BehaviorSubject keeps the latest list, so late subscribers get it and shareTraceData can
     * read it through value.
     */
    private val traceabilityDataSubject = BehaviorSubject.create<List<TraceabilityItem>>()
    val traceabilityDataObservable: Observable<List<TraceabilityItem>> = traceabilityDataSubject.subscribeOn(scheduler).distinctUntilChanged()

    /**
     * A PublishSubject keeps no value, so a share emitted before anyone subscribes is lost.
     */
    private val shareTraceDataSubject = PublishSubject.create<String>()
    val shareTraceDataObservable: Observable<String> = shareTraceDataSubject.subscribeOn(scheduler)

    init {
       // A missing customer maps to an empty id and isGuest true, and distinctUntilChanged drops
       // repeats of the same pair, so the list is rebuilt only when the number or guest flag
       // changes.
       compositeDisposable.add(
               customerRepos.customerObservable
                       .observeOn(scheduler)
                       .subscribeOn(scheduler)
                       .map { it.getOrNull()?.id.orEmpty() to (it.getOrNull()?.isGuest ?: true) }
                       .distinctUntilChanged()
                       .subscribe({
                           (_customerNumber, isGuest) ->
                           Timber.d("TraceabilityDetailsViewModel.customerObservable: customerNumber:$_customerNumber, isGuest:$isGuest")
                           customerNumber = _customerNumber
                           traceabilityDataSubject.onNext(listOf(
                                   TraceabilityItem("App Version", "2.50"),
                                   TraceabilityItem("Build Number", "200001035"),
                                   TraceabilityItem("Bundle ID", "com.ua.rensatix"),
                                   TraceabilityItem("Customer Number", _customerNumber),
                                   TraceabilityItem("Device ID", InstallDeviceIdProvider.deviceId),
                                   TraceabilityItem("Device Model", Build.BRAND),
                                   TraceabilityItem("Device Model ID", Build.MODEL),
                                   TraceabilityItem("Environment", "release"),
                                   TraceabilityItem("isGuest", isGuest.toString()),
                                   TraceabilityItem("OS Version", "Android ${Build.VERSION.RELEASE}")
                           ))
                       },{
                           // After an error the subscription ends, so later customer changes no
                           // longer update the list.
                           Timber.e(it, "TraceabilityDetailsViewModel.customerObservable: ")
                       })
       )
    }

    override fun onCleared() {
        Timber.d("TraceabilityDetailsViewModel.onCleared: ")
        // Disposing stops the customer subscription so it cannot push into the subjects after the
        // ViewModel is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun shareTraceData() {
        // Does nothing until the first customer emission has filled the list.
        traceabilityDataSubject.value?.let {
            val finalItems = it + listOf(
                    TraceabilityItem("Datadog deviceID", "https://app.datadoghq.com/logs?query=source%3Aandroid%20%40deviceID%3A${InstallDeviceIdProvider.deviceId}"),
                    TraceabilityItem("Datadog customerNumber", "https://app.datadoghq.com/logs?query=source%3Aandroid%20%40customerNumber%3A${customerNumber}")
            )
            // Each entry becomes "key: value", joined by a comma and newline, e.g. "isGuest:
            // true,\nOS Version: Android 14".
            shareTraceDataSubject.onNext(finalItems.joinToString(",\n") { "${it.key}: ${it.value}" })
        }
    }
}
