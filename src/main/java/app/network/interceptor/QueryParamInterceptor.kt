package app.network.interceptor

import app.config.ConfigMemoryHolder
import app.preferences.PreferencesHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class QueryParamInterceptor(
    private val preferencesHelper: PreferencesHelper,
    private val configMemoryHolder: ConfigMemoryHolder
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val cachePathEndsWith = listOf("browse/groups", "browse/facets", "browse/facet_options")
        val originalRequest: Request = chain.request()

        val newUrlBuilder = originalRequest.url.newBuilder()
        // Replaces any port already present in the request URL.
        newUrlBuilder.port(preferencesHelper.port)
        // addQueryParameter appends, so a parameter already in the URL is repeated rather than
        // replaced.
        newUrlBuilder.addQueryParameter("key", preferencesHelper.apiKey)
        newUrlBuilder.addQueryParameter("i", preferencesHelper.deviceId)
        configMemoryHolder.ui?.let { newUrlBuilder.addQueryParameter("ui", it) }
        newUrlBuilder.addQueryParameter("s", "${preferencesHelper.getSequence()}")
        // Null entries are skipped. Each pair becomes "ef-<first>=<second>", and duplicate names
        // repeat.
        configMemoryHolder.extraFilters.forEach { pair ->
            if (pair == null) {
                return@forEach
            }
            newUrlBuilder.addQueryParameter("ef-${pair.first}", pair.second)
        }
        // Each non-null segment adds another "us" parameter.
        configMemoryHolder.userSegments.forEach { it?.let { newUrlBuilder.addQueryParameter("us", it) } }
        newUrlBuilder.addQueryParameter("c", "cioand-2.26.2")

        // Paths other than the listed ones get a timestamp parameter
        if (cachePathEndsWith.none { originalRequest.url.encodedPath.endsWith(it) }) {
            // The current time gives every other request a distinct URL. The listed paths keep a
            // repeatable one.
            newUrlBuilder.addQueryParameter("_dt", "${System.currentTimeMillis()}")
        }

        val newUrl = newUrlBuilder.build()

        val request = originalRequest.newBuilder().url(newUrl).build()
        return chain.proceed(request)
    }
}
