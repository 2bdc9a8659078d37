// Stand-in for the Datadog Android SDK's RUM feature (not served on Maven Central): keeps the
// configuration it is enabled with.
package com.datadog.android.rum

class RumConfiguration private constructor(val applicationId: String) {
    class Builder(private val applicationId: String) {
        fun build() = RumConfiguration(applicationId)
    }
}

object Rum {
    @JvmStatic
    var configuration: RumConfiguration? = null
        private set

    @JvmStatic
    fun enable(configuration: RumConfiguration) {
        this.configuration = configuration
    }
}
