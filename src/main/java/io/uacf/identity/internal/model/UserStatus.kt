/*
 * Account states that Gson maps by constant name from the status field.
 */
package io.uacf.identity.internal.model

enum class UserStatus {
    ACTIVE,
    INACTIVE,
    UNKNOWN
}
