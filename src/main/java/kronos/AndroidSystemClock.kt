/*
 * elapsedMs counts from boot, including deep sleep, and ignores changes to the wall clock.
 */
package kronos

import android.os.SystemClock

/**
 * The device clock: time since boot and wall-clock time.
 */
internal class AndroidSystemClock : Clock {
    override val elapsedMs: Long
        get() = SystemClock.elapsedRealtime()

    override fun getCurrentTimeMs(): Long = System.currentTimeMillis()
}
