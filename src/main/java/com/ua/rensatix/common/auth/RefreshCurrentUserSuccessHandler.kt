package com.ua.rensatix.common.auth

import com.ua.dallavex.models.response.IdentityUserDTO
import timber.log.Timber

class RefreshCurrentUserSuccessHandler(private val identityManager: IdentityManagerImpl) {
    suspend operator fun invoke(dto: IdentityUserDTO) {
        // The user info is built from the profile before onLogin runs, so a mapping failure skips
        // both login and the log line.
        identityManager.onLogin(with(identityManager) { dto.toSsoUserInfo() })
        Timber.d("IdentityManagerImpl.refreshCurrentUser:getUserProfile.onSuccess")
    }
}
