package com.ua.zenvenix.ecomm.components.common.util

import javax.inject.Inject

import timber.log.Timber

/**
 * Custom stopwatch. Log times at appropriate code positions using this.
 */
class StopWatch @Inject constructor() {

    private var startTime: Long = 0
    private var endTime: Long = 0
    private lateinit var forClass: Class<Any>

    fun setClassName(`object`: Any) {
        forClass = `object`.javaClass
    }

    /**
     * Sets only the start mark; calling stop() again without start() measures from the same start.
     */
    fun start() {
        startTime = System.currentTimeMillis()
    }

    fun stop() {
        endTime = System.currentTimeMillis()
        val timeTaken = endTime - startTime
        Timber.d(" Time taken(in secs): ${(timeTaken.toDouble() / 1000).toString()}")
    }

    fun stop(input: String) :Double {
        endTime = System.currentTimeMillis()
        val timeTaken = endTime - startTime
        Timber.d(" Time taken(in secs) to $input : ${(timeTaken.toDouble() / 1000).toString()}")
        // Returns the elapsed time in milliseconds, while the log shows seconds; e.g. 1500 ms is
        // logged as 1.5 but returned as 1500.0.
        return timeTaken.toDouble()
    }
}
