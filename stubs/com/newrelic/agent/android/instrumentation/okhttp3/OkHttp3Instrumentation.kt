// Stand-in for the New Relic Android agent (not served): the one call the code makes, which builds the
// request without recording it.
package com.newrelic.agent.android.instrumentation.okhttp3

import okhttp3.Request

object OkHttp3Instrumentation {
    @JvmStatic
    fun build(builder: Request.Builder): Request = builder.build()
}
