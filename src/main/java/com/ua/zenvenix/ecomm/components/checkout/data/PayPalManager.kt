package com.ua.zenvenix.ecomm.components.checkout.data

import android.app.Application
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.error.OnError
import com.paypal.checkout.shipping.OnShippingChange
import com.paypal.checkout.shipping.ShippingChangeActions
import com.paypal.checkout.shipping.ShippingChangeData
import com.ua.zenvenix.ecomm.models.BasketInput
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class PayPalManager(
    private val payPalClientId: String,
    private val useSandbox: Boolean,
    private val applicationId: String,
) {
    /**
     * Initializes the PayPal environment.
     */
    fun initialize(app: Application) {
        Timber.d("PayPalManager.initialize:")

        PayPalCheckout.setConfig(
            CheckoutConfig(
                app,
                payPalClientId,
                environment = if (useSandbox) {
                    Environment.SANDBOX
                } else {
                    Environment.LIVE
                },
                returnUrl = "$applicationId://paypalpay",
                userAction = UserAction.PAY_NOW,
                currencyCode = CurrencyCode.USD,
                settingsConfig = SettingsConfig(
                    useSandbox,
                ),
            ),
        )
    }

    /**
     * Each subscription registers the callbacks again and starts a new checkout, so the Single
     * emits once per PayPal flow.
     */
    fun authorizeWithPayPal(email: String, basketId: String?, payPalToken: String): Single<BasketInput.Update.PayPal> =
        Single.create { emitter ->
            Timber.d("PayPalManager.authorizeWithPayPal")

            // Callbacks are registered before startCheckout so no approval, cancel or error result
            // can arrive unhandled.
            PayPalCheckout.registerCallbacks(
                onApprove = OnApprove { approval ->
                    Timber.d("PayPalManager.onApprove(approval: ${approval.data}")

                    val payerId = approval.data.payerId
                    val orderId = approval.data.orderId

                    // Both ids are required to build the basket update; if either is null the
                    // Single fails with MissingData instead.
                    if (payerId != null && orderId != null) {
                        val payPalData = BasketInput.Update.PayPal(basketId, email, payerId, orderId)

                        emitter.onSuccess(payPalData)
                    } else {
                        // When both are null, only the payerId error is emitted, because a Single
                        // accepts a single terminal event.
                        if (payerId == null) {
                            emitter.onError(PayPalSdkException.MissingData("PayPalManager.authorizeWithPayPal:payerID:${payerId}"))
                        } else if (orderId == null) {
                            emitter.onError(PayPalSdkException.MissingData("PayPalManager.authorizeWithPayPal:orderId:${orderId}"))
                        }
                    }
                },
                onShippingChange = OnShippingChange { shippingChangeData: ShippingChangeData, shippingChangeActions: ShippingChangeActions ->
                    Timber.w("PayPalManager.authorizeWithPayPal.onShippingChange: shippingChangeData:${shippingChangeData}, shippingChangeActions:${shippingChangeActions}")
                },

                onCancel = OnCancel {
                    Timber.d("PayPalManager.authorizeWithPayPal.onCancel:")

                    // Cancellation fails the Single rather than completing it, so subscribers must
                    // treat Cancelled as a non-fatal outcome.
                    emitter.onError(PayPalSdkException.Cancelled)
                },

                onError = OnError { errorInfo ->
                    Timber.e(errorInfo.error, "PayPalManager.authorizeWithPayPal.onError:$errorInfo")

                    // SDK errors are reported to subscribers as Cancelled too; the underlying
                    // error only reaches the log.
                    emitter.onError(PayPalSdkException.Cancelled)
                },
            )

            // The order is not created here; the token passed in is handed to PayPal as the
            // existing order.
            PayPalCheckout.startCheckout(
                createOrder = CreateOrder { createOrderActions ->
                    createOrderActions.set(payPalToken)
                },
            )
        }
}
