/*
 * Every call goes through run, which turns transport and parsing failures into UacfApiException.
 * execute and executeForRedirectOnly then check the status and pass unsuccessful responses to
 * toException, which builds the exception from the error body.
 */
package io.uacf.net.retrofit

import com.google.gson.JsonParser
import io.uacf.core.api.UacfApiException
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

/**
 * Runs Retrofit calls synchronously and turns every failure into a [UacfApiException]: an HTTP
 * error keeps its status and the server's "error" / "error_description", an unreadable answer is
 * "invalid_response", no answer is "network_error".
 */
object UacfRetrofitHelper {
    private const val REQUEST_ID_HEADER = "X-Request-Id"

    @JvmStatic
    @Throws(UacfApiException::class)
    fun <T> execute(call: Call<out T?>): T {
        val response = run(call)
        if (!response.isSuccessful) throw toException(response)
        // An empty successful body, such as a 204, comes back as null through this unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return response.body() as T
    }

    /** For calls answered by a redirect: item1 is the Location, item2 the request id. */
    @JvmStatic
    @Throws(UacfApiException::class)
    fun executeForRedirectOnly(call: Call<Void>): UacfTuple<String?, String?> {
        val response = run(call)
        // Redirects count as success here: a 302 returns its headers, while a 404 throws.
        if (response.code() !in 300..399 && !response.isSuccessful) throw toException(response)
        // Either header may be absent, which gives null.
        return UacfTuple(response.headers()["Location"], response.headers()[REQUEST_ID_HEADER])
    }

    private fun <T> run(call: Call<T>): Response<T> = try {
        call.execute()
    } catch (e: IOException) {
        throw UacfApiException("network_error", e.message)
    } catch (e: RuntimeException) {
        // Gson reports a body that doesn't fit the expected type this way.
        throw UacfApiException("invalid_response", e.message)
    }

    private fun toException(response: Response<*>): UacfApiException {
        val body = try {
            response.errorBody()?.string()
        } catch (e: IOException) {
            null
        }
        // The defaults come from the status line, such as http_404 and Not Found, and are kept
        // unless the body says otherwise.
        var error = "http_${response.code()}"
        var description = response.message()
        try {
            // A null or unreadable body becomes an empty string, which is no JSON object, so the
            // defaults stay.
            val json = JsonParser.parseString(body.orEmpty()).asJsonObject
            // Only primitive values replace the defaults:
            // {"error":"invalid_grant","error_description":"Bad password"} on a 400 gives
            // invalid_grant, Bad password, 400.
            json.get("error")?.takeIf { it.isJsonPrimitive }?.let { error = it.asString }
            json.get("error_description")?.takeIf { it.isJsonPrimitive }?.let { description = it.asString }
        } catch (e: RuntimeException) {
            // Not a JSON error body: keep the status line.
        }
        return UacfApiException(error, description, response.code())
    }
}
