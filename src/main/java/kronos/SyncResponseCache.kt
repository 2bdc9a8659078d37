package kronos

/**
 * Sync response cache interface for storing the last successful sync response data
 */
interface SyncResponseCache {
    /**
     * @return The cached ticks delta
     */
    var cachedTicksDelta: Long

    /**
     * @return The cached response time
     */
    var cachedResponseTimeMs: Long

    /**
     * @return The cached responses wall clock time
     */
    var cachedTimeMs: Long

    /**
     * Clear the response
     */
    fun clear()
}
