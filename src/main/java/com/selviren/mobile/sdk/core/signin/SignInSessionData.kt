package com.selviren.mobile.sdk.core.signin

import com.selviren.mobile.sdk.core.util.RandomUtil

/**
 * codeVerifier is a var because it is filled in after creation, during the authorize step.
 */
data class SignInSessionData(
    val clientId: String?,
    val scope: String?,
    val market: String?,
    val locale: String?,
    val redirectUri: String?,
    val funnelId: String?,
    val nonce: String?,
    val state: String?,
    var codeVerifier: String?
) {
    companion object {
        private fun normalizeScope(scope: String?): String {
            // A null or blank scope becomes "openid".
            if (scope.isNullOrBlank()) return "openid"
            // For example, " profile email " becomes "profile email openid", and "openid profile"
            // stays "openid profile".
            return if (!scope.contains("openid")) "${scope.trim()} openid" else scope.trim()
        }

        fun create(
            clientId: String?,
            scope: String?,
            market: String?,
            locale: String?,
            redirectUri: String?,
            funnelId: String?
        ): SignInSessionData {
            return SignInSessionData(
                clientId = clientId,
                scope = normalizeScope(scope),
                market = market,
                locale = locale,
                redirectUri = redirectUri,
                funnelId = funnelId,
                nonce = RandomUtil.generateRandomValue().toString(),
                state = RandomUtil.generateRandomValue().toString(),
                codeVerifier = null
            )
        }
    }
}
