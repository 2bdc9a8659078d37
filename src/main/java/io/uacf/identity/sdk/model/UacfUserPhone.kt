/*
 * Public view of UserPhone; number may be null, but verified never is.
 */
package io.uacf.identity.sdk.model

import io.uacf.identity.internal.model.UserPhone

class UacfUserPhone internal constructor(phone: UserPhone) {
    val number: String? = phone.number
    val verified: Boolean = phone.verified
}
