// Stand-in for the Adobe Mobile SDK's Target extension (not served on Maven Central): a marketing
// service, so nothing is fetched; each requested location gets its default content (what the
// service hands back when it has no offer for the location).
package com.adobe.marketing.mobile

class TargetParameters private constructor(val parameters: Map<String, String>) {
    class Builder {
        private var parameters: Map<String, String> = emptyMap()
        fun parameters(parameters: Map<String, String>) = apply { this.parameters = parameters }
        fun build() = TargetParameters(parameters)
    }
}

class TargetRequest(
    val mboxName: String,
    val targetParameters: TargetParameters?,
    val defaultContent: String?,
    val contentCallback: AdobeCallback<String>?,
)

object Target {
    /**
     * Calls back at once and ignores both parameter sets; the SDK sends them and answers
     * asynchronously.
     */
    @JvmStatic
    fun retrieveLocationContent(requests: List<TargetRequest>, parameters: TargetParameters?) {
        requests.forEach { it.contentCallback?.call(it.defaultContent) }
    }
}
