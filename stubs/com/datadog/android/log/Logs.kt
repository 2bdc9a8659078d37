// Stand-in for the Datadog Android SDK's logs feature (not served on Maven Central): a logger keeps its
// attributes and the entries it is given, in memory; nothing is sent.
package com.datadog.android.log

class LogsConfiguration private constructor() {
    class Builder {
        fun build() = LogsConfiguration()
    }
}

object Logs {
    @JvmStatic
    var isEnabled = false
        private set

    @JvmStatic
    fun enable(configuration: LogsConfiguration) {
        isEnabled = true
    }
}

class Logger private constructor(val name: String?, val networkInfoEnabled: Boolean, val logcatLogsEnabled: Boolean) {

    /** One logged entry, with the logger's attributes at the time and the call's own. */
    data class Entry(val priority: Int, val message: String, val throwable: Throwable?, val attributes: Map<String, Any?>)

    val attributes = linkedMapOf<String, Any?>()
    val entries = mutableListOf<Entry>()

    fun addAttribute(key: String, value: Any?) {
        attributes[key] = value
    }

    /**
     * logcatLogsEnabled is never read here: entries are only kept in memory, whereas the SDK also
     * prints them to logcat when that flag is set.
     */
    @JvmOverloads
    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        entries += Entry(priority, message, throwable, this.attributes + attributes)
    }

    class Builder {
        private var name: String? = null
        private var networkInfoEnabled = false
        private var logcatLogsEnabled = true

        fun setName(name: String) = apply { this.name = name }

        fun setNetworkInfoEnabled(enabled: Boolean) = apply { networkInfoEnabled = enabled }

        fun setLogcatLogsEnabled(enabled: Boolean) = apply { logcatLogsEnabled = enabled }

        fun build() = Logger(name, networkInfoEnabled, logcatLogsEnabled)
    }
}
