package app.auth.storage

/**
 * The values of an auth response that [AuthStorage.cache] persists: token, expiry
 * ("yyyy-MM-dd'T'HH:mm:ss" UTC) and password-reset link.
 */
data class AuthErrorEvent(val token: String, val expiry: String, val resetPwdUri: String)
