package com.ua.rensatix.common.app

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
}
