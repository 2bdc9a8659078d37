package com.ua.rensatix.common.auth

import com.okta.authfoundation.credential.Credential

class CurrentOktaBearerTokenFetcher{
    /**
     * With no default credential this returns a fixed placeholder string instead of null, so
     * callers always get text.
     */
    suspend fun fetch(): String =
        Credential.default?.getValidAccessToken() ?: "Unauthenticated-User"
}
