package kronos

/**
 * The error and start callbacks receive the host name. onSyncSuccess gets only the delta and the
 * response time.
 */
interface SyncListener {
    /**
     * Called when we start checking for time from a specific host
     */
    fun onHostStart(host: String)

    /**
     * Called when there was an exception on the host
     */
    fun onHostError(host: String, throwable: Throwable)

    /**
     * Called on successful sync
     */
    fun onSyncSuccess(ticksDelta: Long, responseTimeMs: Long)
}
