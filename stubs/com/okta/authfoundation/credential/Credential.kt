// Stand-in for the Okta auth-foundation 2.x SDK (only 1.x is served, without these calls): a plain
// in-memory sign-in credential. Nothing is fetched; a token is there only once stored.
package com.okta.authfoundation.credential

class Credential private constructor(token: Token?) {

    var token: Token? = token
        private set

    /** The stored access token, or null when none is stored. */
    suspend fun getValidAccessToken(): String? = token?.accessToken

    suspend fun revokeToken(type: RevokeTokenType) {
        if (type == RevokeTokenType.ACCESS_TOKEN || type == RevokeTokenType.REFRESH_TOKEN) token = null
    }

    suspend fun deleteAsync() {
        token = null
        if (default === this) default = null
    }

    companion object {
        @Volatile
        var default: Credential? = null

        suspend fun getDefaultAsync(): Credential? = default

        /**
         * Kept in memory only; the SDK's store also saves the token to device storage.
         */
        suspend fun store(token: Token): Credential = Credential(token)
    }
}
