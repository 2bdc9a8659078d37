package com.ua.rensatix.common.auth

/**
 * Fetches the user profile, then runs the success block with this manager or the failure block.
 */
internal suspend inline fun IdentityManagerImpl.refreshCurrentUserSession() {
    newIdentitySdk.getUserProfile()
        .onSuccess(RefreshCurrentUserProfileBlock(this))
        .onFailure(RefreshCurrentUserFailureBlock())
}
