// Stand-in for the ID.me web verification SDK's entry point (not served by the Maven registry): a
// sign-in-like verification service, so nothing is fetched. A shopper counts as verified only when
// a test's own call has handed over the access token the service would return
// (setVerifiedAccessToken); otherwise login reports that the verification was not completed.
package me.id.webverifylib

import android.app.Activity
import idme.IdMeScope

class WebVerify private constructor() {

    /** Receives the outcome of one verification. */
    interface Callback {
        fun onSuccess(accessToken: String)
        fun onError(throwable: Throwable)
    }

    /** Verifies the shopper's membership of [scope] and reports the access token to [callback]. */
    fun login(activity: Activity, scope: IdMeScope, callback: Callback) {
        val token = verifiedAccessToken
        if (token != null) {
            callback.onSuccess(token)
        } else {
            callback.onError(IllegalStateException("The ID.me verification of ${scope.getScopeId()} was not completed"))
        }
    }

    companion object {
        private val instance = WebVerify()

        @Volatile
        private var verifiedAccessToken: String? = null

        @JvmStatic
        fun getInstance(): WebVerify = instance

        /** A test's own call: the access token the next verifications return (null: not verified). */
        @JvmStatic
        fun setVerifiedAccessToken(accessToken: String?) {
            verifiedAccessToken = accessToken
        }
    }
}
