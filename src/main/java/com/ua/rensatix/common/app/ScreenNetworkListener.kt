/*
 * Builds a per-screen NetworkListener that subscribes to the app-wide connectivity stream when
 * registered and drops that subscription when unregistered.
 */
package com.ua.rensatix.common.app

import android.app.Activity
import android.content.Intent
import com.ua.rensatix.common.ui.NoNetworkActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * The listener a screen creates for itself: the app's connectivity, watched between
 * [registerNetworkListener] (onResume) and [unregisterNetworkListener] (onPause); a lost network
 * opens the offline screen.
 */
fun NetworkListener(): NetworkListener = object : NetworkListener {

    // The one live subscription, null while the listener is unregistered.
    private var disposable: Disposable? = null

    // Read from the application's graph on each access, not kept here.
    override val isConnected: Observable<Boolean>
        get() = ShopApplication.getApplicationInstance().component().provideNetworkListener().isConnected

    override fun registerNetworkListener(activity: Activity) {
        // Any earlier subscription is dropped first, so registering twice never leaves two
        // subscriptions that could each open the offline screen.
        unregisterNetworkListener()
        disposable = isConnected
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connected ->
                if (!connected && !activity.isFinishing) {
                    // Example: a false emission while the activity is running starts
                    // NoNetworkActivity; a true emission, or a false one while the activity is
                    // finishing, does nothing.
                    activity.startActivity(Intent(activity, NoNetworkActivity::class.java))
                }
            }, { Timber.e(it, "NetworkListener.registerNetworkListener:") })
    }

    override fun unregisterNetworkListener() {
        disposable?.dispose()
        disposable = null
    }
}
