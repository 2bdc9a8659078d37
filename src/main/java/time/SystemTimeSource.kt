package time

internal class SystemTimeSource: TimeProvider {
    /**
     * Nothing is synced here: both methods return the device wall clock.
     */
    override fun ntpTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun systemTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
