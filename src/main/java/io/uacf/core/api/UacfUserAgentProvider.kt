/*
 * A single-method contract, so the header text can be swapped or stubbed for each SDK.
 */
package io.uacf.core.api

/**
 * Supplies the User-Agent header of an SDK's requests.
 */
interface UacfUserAgentProvider {
    fun getUserAgent(): String
}
