package com.ua.rensatix.common.app

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A [Consumer] for a [Timber] error log in case an error is reported while listening for network connectivity
 */
internal object ShopApplicationStartListeningForNetworkGloballyClosure2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Connectivity errors are only logged here and are not propagated.
        Timber.e(throwable, "ShopApplication.isConnected:")
    }
}
