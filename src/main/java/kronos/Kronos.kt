package kronos

import android.content.Context
import android.content.SharedPreferences
import com.lyft.kronos.DefaultParam

/**
 * Entry point that needs only a Context. It builds the local clock and the preference-backed
 * response cache, then hands the rest to KronosClockFactory.
 */
object Kronos {
    @JvmStatic
    fun createClock(): Clock {
        return AndroidSystemClock()
    }

    /**
     * @param context context used to open the shared preferences that hold the sync response cache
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
        context: Context,
        syncListener: SyncListener? = null,
        ntpHosts: List<String> = DefaultParam.NTP_HOSTS,
        requestTimeoutMs: Long = DefaultParam.TIMEOUT_MS,
        minWaitTimeBetweenSyncMs: Long = DefaultParam.MIN_WAIT_TIME_BETWEEN_SYNC_MS,
        cacheExpirationMs: Long = DefaultParam.CACHE_EXPIRATION_MS,
        maxNtpResponseTimeMs: Long = DefaultParam.MAX_NTP_RESPONSE_TIME_MS
    ): KronosClock {
        val localClock = createClock()
        // The file name is fixed, so a clock created in a later process reads the same cached sync
        // response. MODE_PRIVATE limits that file to this app.
        val preferences: SharedPreferences =
            context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE)
        // Timing limits are forwarded unchanged. Any values the caller leaves out take the
        // DefaultParam defaults from the parameter list.
        return KronosClockFactory.createKronosClock(
            localClock = localClock,
            syncResponseCache = SharedPreferenceSyncResponseCache(preferences),
            syncListener = syncListener,
            ntpHosts = ntpHosts,
            requestTimeoutMs = requestTimeoutMs,
            minWaitTimeBetweenSyncMs = minWaitTimeBetweenSyncMs,
            cacheExpirationMs = cacheExpirationMs,
            maxNtpResponseTimeMs = maxNtpResponseTimeMs
        )
    }
}
