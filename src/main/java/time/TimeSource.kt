package time

internal interface TimeSource {
    /**
     * Returns a nanosecond timestamp. Implementations decide which clock it is measured on.
     */
    fun bootTimeNanos(): Long
}
