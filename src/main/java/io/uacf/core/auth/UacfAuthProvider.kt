/*
 * Because this is a fun interface, a lambda can implement it, and its result may be null.
 */
package io.uacf.core.auth

/**
 * Hands the SDKs the current user's access token when the host app keeps the session itself.
 */
fun interface UacfAuthProvider {
    fun getAccessToken(): String?
}
