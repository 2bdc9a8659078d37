package kronos

object KronosClockFactory {
    /**
     * @param localClock local clock
     * @param syncResponseCache Sync response cache interface for storing the last successful sync response data
     * @param syncListener sync start/finish notification hook
     * @param ntpHosts NTP host names that will be used to get the time offset from the system clock
     * @param requestTimeoutMs Timeout duration in milliseconds for each of the NTP servers in the list
     * @param minWaitTimeBetweenSyncMs Minimum duration to wait between consecutive sync events
     * @param cacheExpirationMs Expiration time of NTP response.
     * @param maxNtpResponseTimeMs Defines a cutoff value for Round Trip Time of the Ntp response.
     */
    @JvmStatic
    @JvmOverloads
    fun createKronosClock(
        localClock: Clock,
        syncResponseCache: SyncResponseCache,
        syncListener: SyncListener? = null,
        ntpHosts: List<String>,
        requestTimeoutMs: Long,
        minWaitTimeBetweenSyncMs: Long,
        cacheExpirationMs: Long,
        maxNtpResponseTimeMs: Long
    ): KronosClock {
        // This check runs before any component is built, so passing a KronosClock throws
        // IllegalArgumentException and nothing is created.
        if (localClock is KronosClock) {
            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
        }

        // The same localClock instance goes to the NTP service, the cache tracker and the sync
        // manager, so all three read one time source.
        // The served kronos-java builds the SNTP client, the sync manager and the clock.
        return LyftKronosClock(
            com.lyft.kronos.ClockFactory.createKronosClock(
                LyftClock(localClock),
                LyftSyncResponseCache(syncResponseCache),
                syncListener?.let { LyftSyncListener(it) },
                ntpHosts,
                requestTimeoutMs,
                minWaitTimeBetweenSyncMs,
                cacheExpirationMs,
                maxNtpResponseTimeMs
            )
        )
    }
}
