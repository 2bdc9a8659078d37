/*
 * UacfUser maps internal statuses by name; names not listed here become UNKNOWN.
 */
package io.uacf.identity.sdk.model

enum class UacfUserStatus {
    ACTIVE,
    INACTIVE,
    UNKNOWN
}
