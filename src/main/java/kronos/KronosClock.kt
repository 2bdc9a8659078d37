package kronos

/**
 * getCurrentTimeMs is overridden to return kronosTime.posixTimeMs, so implementers only supply
 * kronosTime.
 */
interface KronosClock : Clock {

    /**
     * Returns the last synced NTP time. When no sync time is known,
     * [KronosTime.timeSinceLastNtpSyncMs] will be null
     */
    val kronosTime: KronosTime

    /**
     * Sync the device clock with current NTP network time.
     */
    fun sync()

    /**
     * Shutdown the Sync job triggered to retrieve the ntp time.
     */
    fun shutdown()

    /**
     * Returns the posix time of [kronosTime].
     */
    override fun getCurrentTimeMs(): Long = kronosTime.posixTimeMs
}
