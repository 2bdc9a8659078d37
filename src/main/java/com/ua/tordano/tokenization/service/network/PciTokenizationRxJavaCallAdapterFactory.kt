/*
 * Wraps Retrofit's RxJava 1 adapter so that every Observable a service method returns also reports
 * its failures, while each value and error still passes downstream unchanged. Calls that adapt to
 * any other type come back untouched. The callback is read when a call fails, not when the adapter
 * is built, so setting it after the Retrofit instance exists still covers calls already made.
 */
package com.ua.tordano.tokenization.service.network

import com.ua.tordano.tokenization.api.callback.ResultCallback
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.Result
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.Observable

/**
 * RxJava 1 call adapters that also tell the [ResultCallback], when one is set, of each failed call:
 * an HTTP error or I/O error carried in a Result, or an error of the stream.
 */
class PciTokenizationRxJavaCallAdapterFactory private constructor() : CallAdapter.Factory() {

    /**
     * Does the real adapting; this factory only taps the Observable that comes back.
     */
    private val delegate = RxJavaCallAdapterFactory.create()

    /**
     * Volatile because it may be set on one thread and read on whichever thread the call emits on.
     */
    @Volatile
    private var resultCallback: ResultCallback? = null

    fun setResultCallback(resultCallback: ResultCallback) {
        this.resultCallback = resultCallback
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the delegate means it cannot handle this return type, so Retrofit moves on
        // to its next factory.
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                val adapted = adapter.adapt(call)
                // Only Observable gets the taps; Single, Completable or anything else is returned
                // exactly as the delegate made it.
                return if (adapted is Observable<*>) {
                    // A stream error has no HTTP answer, so its status is null.
                    adapted.doOnNext { report(it) }.doOnError { report(NetworkException(null, it.message, it)) }
                } else {
                    adapted
                }
            }
        }
    }

    /**
     * A successful Result, or any other item, maps to null and reports nothing.
     */
    private fun report(item: Any?) {
        val exception = when {
            item is NetworkException -> item
            // An I/O failure carried inside a Result: no response exists, so the status stays
            // null.
            item is Result<*> && item.isError -> NetworkException(null, item.error()?.message, item.error())
            // The server answered with a non-2xx status, for example 404, which gives a
            // NetworkException with code 404 and the response's message.
            item is Result<*> && item.response()?.isSuccessful == false ->
                item.response()!!.let { NetworkException(it.code(), it.message()) }
            else -> null
        }
        exception?.let { resultCallback?.onError(it) }
    }

    companion object {
        @JvmStatic
        fun create() = PciTokenizationRxJavaCallAdapterFactory()
    }
}
