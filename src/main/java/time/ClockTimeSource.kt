package time

import kronos.Clock

internal class ClockTimeSource(private val clock: Clock) : TimeProvider {

    /**
     * Network time is read from the clock, while system time stays the device wall clock.
     */
    override fun ntpTimeMillis(): Long {
        return clock.getCurrentTimeMs()
    }

    override fun systemTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
