package com.paypal.android.platform.authsdk.authinterface

import androidx.annotation.Keep

/**
 * Data holder for the result of an email confirmation
 */
@Keep
data class ConfirmEmailResult(
    val email: String
)
