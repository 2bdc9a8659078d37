package com.ua.rensatix.common.app

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Class responsible for observing and notifying the SDK when network
 * connectivity has changed.
 * @param connectivityManager Android's connectivity manager for checking device
 * connectivity.
 * @param scheduler Scheduler used for subscriptions and for the delayed initial
 * connectivity emission.
 */
class NetworkListenerImpl(
    connectivityManager: ConnectivityManager,
    scheduler: Scheduler = Schedulers.computation(),
) : NetworkListener {

    private val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    /**
     * A set keeps each network once, so a repeated onAvailable does not count twice; callbacks and
     * the timer read it from different threads, hence the synchronized wrapper.
     */
    private val connectedNetworks: MutableCollection<Network> =
        Collections.synchronizedCollection(LinkedHashSet())

    private val isConnectedSubject = BehaviorSubject.create<Boolean>()
    /**
     * distinctUntilChanged stops a second network from re-emitting true; only the switch between
     * online and offline reaches subscribers.
     */
    override val isConnected: Observable<Boolean> =
        isConnectedSubject.subscribeOn(scheduler).distinctUntilChanged()

    init {
        Timber.i("NetworkListenerImpl.init")

        connectivityManager.registerNetworkCallback(
            networkRequest,
            object : ConnectivityManager.NetworkCallback() {
                init {
                    Timber.i("NetworkListenerImpl.ConnectivityManager.NetworkCallback.init:")

                    // Emit the current connectivity state once after a short delay.
                    Single.create { emitter: SingleEmitter<Boolean> -> emitter.onSuccess(true) }
                        .delay(2L, TimeUnit.SECONDS, scheduler)
                        .subscribe(
                            Consumer<Boolean> {
                                Timber.i("NetworkListenerImpl.timer: isConnected:${connectedNetworks.isNotEmpty()}")
                                // Without this timed emission, a device with no network would
                                // never emit anything, since onLost only fires after a prior
                                // onAvailable.
                                isConnectedSubject.onNext(connectedNetworks.isNotEmpty())
                            },
                            Consumer<Throwable> {
                                Timber.e("NetworkListenerImpl.timer:")
                            },
                        )
                }

                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    connectedNetworks.add(network)
                    Timber.i("NetworkListener.onAvailable: isConnected:${connectedNetworks.isNotEmpty()}, network:$network")
                    // Emits true on each new network; duplicate true values are filtered
                    // downstream.
                    isConnectedSubject.onNext(connectedNetworks.isNotEmpty())
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    connectedNetworks.remove(network)
                    Timber.i("NetworkListener.onLost: isConnected:${connectedNetworks.isNotEmpty()}, network:$network")
                    // Stays true while any other network is still in the set, so losing one of two
                    // networks emits no change.
                    isConnectedSubject.onNext(connectedNetworks.isNotEmpty())
                }
            },
        )
    }
}
