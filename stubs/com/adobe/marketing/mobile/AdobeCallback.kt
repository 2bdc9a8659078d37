// Stand-in for the Adobe Mobile SDK's callback types (not served on Maven Central): a result callback
// and one that is also told of an error.
package com.adobe.marketing.mobile

fun interface AdobeCallback<T> {
    fun call(result: T?)
}

interface AdobeCallbackWithError<T> : AdobeCallback<T> {
    fun fail(error: AdobeError?)
}
