package kronos

/**
 * Plain time source. KronosClockFactory accepts only a Clock that is not a KronosClock as its
 * local clock.
 */
interface Clock {
    /**
     * Returns the elapsed time in milliseconds.
     */
    val elapsedMs: Long

    /**
     * Returns the current time in milliseconds.
     */
    fun getCurrentTimeMs(): Long
}
