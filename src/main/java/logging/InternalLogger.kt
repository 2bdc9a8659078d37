/*
 * Levels run from VERBOSE to ERROR. The list overload sends one message to several targets, and
 * throwable is optional in both.
 */
package logging

/**
 * The SDK-internal logger: a message built on demand, its level and whom it is for.
 */
interface InternalLogger {
    enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR }

    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, target: Target, messageBuilder: () -> String, throwable: Throwable? = null)

    fun log(level: Level, targets: List<Target>, messageBuilder: () -> String, throwable: Throwable? = null)
}
