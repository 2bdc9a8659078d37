// Stand-in for the Adobe Mobile SDK's AdobeError (not served on Maven Central): an error name and
// code, as the app's error messages print them.
package com.adobe.marketing.mobile

class AdobeError private constructor(private val name: String, private val code: Int) {
    fun getErrorCode(): Int = code

    fun getErrorName(): String = name

    companion object {
        @JvmField
        val UNEXPECTED_ERROR = AdobeError("general.unexpected", 0)
    }
}
