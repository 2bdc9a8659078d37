package com.ua.rensatix.common.auth

import timber.log.Timber

/**
 * Only logs the failure; the current user state is left unchanged.
 */
class RefreshCurrentUserErrorHandler {
    suspend operator fun invoke(error: Throwable) {
        Timber.e(error, "IdentityManagerImpl.refreshCurrentUser:getUserProfile.onError")
    }
}
