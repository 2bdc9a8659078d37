// Stand-in for the Okta auth-foundation SDK's call result (not served).
package com.okta.authfoundation.client

sealed class OAuth2ClientResult<T> {
    class Success<T>(val result: T) : OAuth2ClientResult<T>()
    class Error<T>(val exception: Exception) : OAuth2ClientResult<T>()
}
