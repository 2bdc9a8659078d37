package app.auth.response

import com.apollographql.apollo.api.ExecutionContext
import okhttp3.Response

/**
 * Execution context element carrying an HTTP response whose bodies
 * (including those of the cache and network responses) are removed.
 */
internal class AuthResponseElement(response: Response) : ExecutionContext.Element {
    private val response: Response = stripBodies(response)
    override val key: ExecutionContext.Key<*> = Key

    /**
     * Recurses into cache and network responses so no nested body is kept alive by this element.
     */
    private fun stripBodies(response: Response): Response {
        val builder = response.newBuilder()
        if (response.body != null) {
            // Dropped bodies keep the element from holding a consumed or unclosed stream.
            builder.body(null)
        }
        response.cacheResponse?.run {
            builder.cacheResponse(stripBodies(this))
        }
        response.networkResponse?.run {
            builder.networkResponse(stripBodies(this))
        }
        return builder.build()
    }


    companion object Key : ExecutionContext.Key<AuthResponseElement> {
        @JvmField
        val KEY: Key = this
    }
}
