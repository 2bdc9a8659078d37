package com.ua.rensatix.common.auth

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs refresh failures with a fixed tag naming the bearer-token step.
 */
internal val RefreshCurrentUserErrorLogger: Consumer<Throwable> = Consumer { throwable ->
    Timber.e(throwable, "IdentityManagerImpl.refreshCurrentUser:getCurrentOktaBearerToken")
}
