package com.selviren.mobile.sdk.core.io.configuration.model.config

import com.google.gson.annotations.SerializedName

/**
 * Different log levels in order of increasing log volume output
 */
internal enum class LogLevel(val value: Int) {
    /**
     * No logging at all, not even Error level
     */
    @SerializedName("off")
    OFF(0),

    /**
     * Only logging Error level
     */
    @SerializedName("error")
    ERROR(1),

    /**
     * Logging Error and Info level
     */
    @SerializedName("info")
    INFO(2),

    /**
     * Logging all levels including verbose logs
     */
    @SerializedName("all")
    ALL(3)
}
