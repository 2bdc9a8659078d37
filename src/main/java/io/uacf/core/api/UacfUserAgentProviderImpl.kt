/*
 * Builds the User-Agent text from the values given to the constructor.
 */
package io.uacf.core.api

import io.uacf.core.app.UacfAppId

/**
 * "<app id>/<app version> <sdk>/<sdk version name> (<sdk version code>)".
 */
class UacfUserAgentProviderImpl(
    private val sdkName: String,
    private val appId: UacfAppId,
    private val appVersion: String,
    private val sdkVersionName: String,
    private val sdkVersionCode: String
) : UacfUserAgentProvider {
    /**
     * The text is rebuilt on each call; app id UA_SHOP, app "2.1", SDK "id", "3.0" and "42" give
     * "UA_SHOP/2.1 id/3.0 (42)".
     */
    override fun getUserAgent(): String = "${appId.name}/$appVersion $sdkName/$sdkVersionName ($sdkVersionCode)"
}
