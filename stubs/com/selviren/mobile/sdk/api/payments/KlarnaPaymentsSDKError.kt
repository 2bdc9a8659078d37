// Stand-in (see KlarnaPaymentView): an error of the payment view, naming the step (action) that failed.
package com.selviren.mobile.sdk.api.payments

/**
 * Holds only name, message and action; Klarna's error class also says whether the error is fatal
 * and which fields are invalid.
 */
data class KlarnaPaymentsSDKError(val name: String, val message: String, val action: String)
