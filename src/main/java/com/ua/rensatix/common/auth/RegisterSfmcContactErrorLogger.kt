package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs contact registration failures through Timber at error level with a fixed tag.
 */
internal val RegisterSfmcContactErrorLogger: Consumer<Throwable> = Consumer { throwable ->
    Timber.e(throwable, "IdentityManagerImpl.registerSfmcContact:")
}
