package app.auth.storage

/**
 * Storage of the authorization token, its expiry and the password reset URI.
 */
internal interface AuthStorage {
    val token: String?
    val resetPwdUri: String?
    val isExpired: Boolean
    /**
     * Whole days left; negative once expired.
     */
    val daysUntilExpiry: Long
    fun cache(authResponse: AuthErrorEvent)
    fun clear()
}
