/*
 * Retrofit adapter factory that claims only Response<T> and Call<Response<T>> return types and has
 * the converter decode the body as T. toResponse turns each HTTP answer into Success or a Failure,
 * and network failures become Failure.Error. The Call form wraps the delegate so that enqueue and
 * execute always report a successful Retrofit response holding that value.
 */
package com.ua.dallavex.network

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Retrofit

/**
 * Lets Retrofit service methods return [Response] (suspend or not): every outcome, including
 * I/O and decoding errors, is delivered as a value.
 */
class ResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val raw = getRawType(returnType)
        val responseType = when (raw) {
            // Retrofit presents suspend methods as Call<...>, so this branch serves them; the
            // inner type is Call's first type argument.
            Call::class.java -> getParameterUpperBound(0, returnType as ParameterizedType)
            Response::class.java -> returnType
            else -> return null
        }
        // Null lets the next factory take the method. For example, Call<User> yields User, not
        // Response, and a raw Response has no type argument.
        if (getRawType(responseType) != Response::class.java || responseType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, responseType)
        return if (raw == Call::class.java) {
            object : CallAdapter<Any, Call<Response<Any>>> {
                /**
                 * Tells the converter to decode the body as T, for example User for
                 * Response<User>.
                 */
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any>): Call<Response<Any>> = ResponseCall(call, bodyType)
            }
        } else {
            object : CallAdapter<Any, Response<Any>> {
                override fun responseType() = bodyType
                /**
                 * Runs on the calling thread and blocks until the answer is read.
                 */
                override fun adapt(call: Call<Any>): Response<Any> = try {
                    toResponse(call.execute(), bodyType)
                } catch (e: IOException) {
                    Response.Failure.Error(null, e)
                }
            }
        }
    }

    private class ResponseCall(private val delegate: Call<Any>, private val bodyType: Type) : Call<Response<Any>> {
        override fun enqueue(callback: Callback<Response<Any>>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                    callback.onResponse(this@ResponseCall, retrofit2.Response.success(toResponse(response, bodyType)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // Failures are also delivered through onResponse, so a suspend caller gets a
                    // Failure.Error value instead of a thrown exception.
                    callback.onResponse(this@ResponseCall, retrofit2.Response.success(Response.Failure.Error(null, t)))
                }
            })
        }

        override fun execute(): retrofit2.Response<Response<Any>> = retrofit2.Response.success(
            try {
                toResponse(delegate.execute(), bodyType)
            } catch (e: IOException) {
                Response.Failure.Error(null, e)
            }
        )

        /**
         * A Retrofit call runs only once, so a copy wraps a fresh clone of the delegate with the
         * same body type.
         */
        override fun clone(): Call<Response<Any>> = ResponseCall(delegate.clone(), bodyType)
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    private companion object {
        fun toResponse(response: retrofit2.Response<Any>, bodyType: Type): Response<Any> {
            if (!response.isSuccessful) {
                // Non-2xx means outside 200 to 299; string() reads the whole error body.
                return Response.Failure.HttpException(response.code(), response.errorBody()?.string())
            }
            val body = response.body()
            return when {
                body != null -> Response.Success(body)
                // Example: a 204 with no body gives Success(Unit) for Response<Unit>, but for
                // Response<User> it gives an Error whose cause reads "Empty body (HTTP 204)".
                bodyType == Unit::class.java -> Response.Success(Unit)
                else -> Response.Failure.Error(null, IllegalStateException("Empty body (HTTP ${response.code()})"))
            }
        }
    }
}
