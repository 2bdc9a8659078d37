// Stand-in (see KlarnaPaymentView): the callback through which the payment view reports each step.
package com.selviren.mobile.sdk.api.payments

interface KlarnaPaymentViewCallback {
    fun onInitialized(view: KlarnaPaymentView)

    fun onLoaded(view: KlarnaPaymentView)

    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean)

    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?)

    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
