// Stand-in for the Okta auth-foundation 2.x SDK: which token a revoke call drops.
package com.okta.authfoundation.credential

enum class RevokeTokenType { ACCESS_TOKEN, REFRESH_TOKEN, DEVICE_SECRET }
