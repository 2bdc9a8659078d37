package time

import kronos.SyncListener
import logging.InternalLogger

internal class KronosLogger(private val internalLogger: InternalLogger) : SyncListener {
    override fun onHostStart(host: String) {
        // do nothing
    }

    /**
     * Only host errors are reported, to maintainers at error level. Start and success events are
     * ignored.
     */
    override fun onHostError(host: String, throwable: Throwable) {
        internalLogger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER, { "Kronos onError @host:$host" }, throwable
        )
    }

    override fun onSyncSuccess(ticksDelta: Long, responseTimeMs: Long) {
        // do nothing
    }
}
