package time

/**
 * Both values are in milliseconds. ntpTimeMillis may differ from systemTimeMillis when a synced
 * clock backs it.
 */
internal interface TimeProvider {
    fun ntpTimeMillis(): Long
    fun systemTimeMillis(): Long
}
