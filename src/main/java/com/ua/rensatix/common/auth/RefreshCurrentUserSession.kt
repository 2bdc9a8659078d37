package com.ua.rensatix.common.auth

import com.ua.dallavex.network.Response

/**
 * Fetches the user profile, then runs the success block with this manager or the failure block.
 */
internal suspend inline fun IdentityManagerImpl.refreshCurrentUserSession() {
    val response = newIdentitySdk.getUserProfile()
    response.getOrNull()?.let { RefreshCurrentUserSuccessHandler(this)(it) }
    (response as? Response.Failure)?.let { RefreshCurrentUserErrorHandler()(it) }
}
