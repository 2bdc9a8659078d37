// Stand-in for the Datadog Android SDK's core configuration (not served on Maven Central): the client
// token, environment, variant and service it is built with.
package com.datadog.android.core.configuration

class Configuration private constructor(
    val clientToken: String,
    val env: String,
    val variant: String,
    val service: String?,
) {
    class Builder(
        private val clientToken: String,
        private val env: String,
        private val variant: String,
        private val service: String? = null,
    ) {
        fun build() = Configuration(clientToken, env, variant, service)
    }
}
