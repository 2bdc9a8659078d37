package com.ua.rensatix.common.app

import android.app.Activity
import io.reactivex.rxjava3.core.Observable

/**
 * Interface responsible for notifying the UA Shop SDK when network connectivity
 * has changed.
 */
interface NetworkListener {

    /**
     * Observable with network connectivity updates.
     */
    val isConnected: Observable<Boolean>

    /**
     * A screen's own listener (`NetworkListener()`) watches from its onResume to its onPause; the
     * app-wide one watches all the time, so these do nothing there.
     */
    fun registerNetworkListener(activity: Activity) {}

    fun unregisterNetworkListener() {}
}
