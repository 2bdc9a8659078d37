// Stand-in for firebase-perf's Trace (not served): a named span timed with the monotonic clock.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private var startedAt = -1L

    /** Milliseconds between start and the last stop, or -1 before the first stop. */
    var durationMs = -1L
        private set

    /**
     * Restarts each call; Firebase ignores a second start.
     */
    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0) durationMs = SystemClock.elapsedRealtime() - startedAt
    }
}
