package com.ua.rensatix.common.app

import k7.g
import timber.log.Timber

/**
 * A [g] for a [Timber] error log in case an error is reported while listening for network connectivity
 */
internal object ShopApplicationStartListeningForNetworkGloballyClosure2 : g<Throwable> {
    override fun accept(throwable: Throwable) {
        // Connectivity errors are only logged here and are not propagated.
        Timber.e(throwable, "ShopApplication.isConnected:")
    }
}
