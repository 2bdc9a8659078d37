package kronos

/**
 * Data class, so two readings are equal only when both the posix time and the sync age match. A
 * null sync age means no sync is known.
 */
data class KronosTime(
    // current posix time in milliseconds
    val posixTimeMs: Long,

    // duration since last successful ntp time sync
    val timeSinceLastNtpSyncMs: Long?
)
