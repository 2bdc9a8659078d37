/*
 * Adapts this package's Clock, SyncResponseCache and SyncListener to the kronos library's
 * interfaces. It also wraps the library's KronosClock in the local KronosClock interface, so
 * syncing runs in the library while reads come through local types.
 */
package kronos

/**
 * The joins between these interfaces and the served kronos-java ones, which hold the SNTP client and
 * the sync manager.
 */
internal class LyftClock(private val clock: Clock) : com.lyft.kronos.Clock {
    override fun getCurrentTimeMs(): Long = clock.getCurrentTimeMs()
    override fun getElapsedTimeMs(): Long = clock.elapsedMs
}

internal class LyftSyncResponseCache(private val cache: SyncResponseCache) : com.lyft.kronos.SyncResponseCache {
    /**
     * Fields map by meaning, not by name: currentTime to cachedTimeMs, elapsedTime to
     * cachedResponseTimeMs, and currentOffset to cachedTicksDelta.
     */
    override var currentTime: Long
        get() = cache.cachedTimeMs
        set(value) { cache.cachedTimeMs = value }
    override var elapsedTime: Long
        get() = cache.cachedResponseTimeMs
        set(value) { cache.cachedResponseTimeMs = value }
    override var currentOffset: Long
        get() = cache.cachedTicksDelta
        set(value) { cache.cachedTicksDelta = value }
    override fun clear() = cache.clear()
}

internal class LyftSyncListener(private val listener: SyncListener) : com.lyft.kronos.SyncListener {
    override fun onStartSync(host: String) = listener.onHostStart(host)
    /**
     * Success carries no host, so only the listener's start and error calls receive one.
     */
    override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) = listener.onSyncSuccess(ticksDelta, responseTimeMs)
    override fun onError(host: String, throwable: Throwable) = listener.onHostError(host, throwable)
}

internal class LyftKronosClock(private val clock: com.lyft.kronos.KronosClock) : KronosClock {
    override val kronosTime: KronosTime
        get() = clock.getCurrentTime().let { KronosTime(it.posixTimeMs, it.timeSinceLastNtpSyncMs) }
    override val elapsedMs: Long
        get() = clock.getElapsedTimeMs()
    override fun sync() {
        clock.sync()
    }
    override fun shutdown() = clock.shutdown()
}
