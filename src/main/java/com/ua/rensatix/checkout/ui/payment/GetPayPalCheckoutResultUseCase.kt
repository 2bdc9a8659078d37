package com.ua.rensatix.checkout.ui.payment

import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.error.OnError
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

class GetPayPalCheckoutResultUseCase {

    sealed interface PayPalCheckoutResult {

        data class Success(val payerId: String, val orderId: String) : PayPalCheckoutResult

        /**
         * Failures extend Throwable so a caller can rethrow them or wrap them in a Result.
         */
        sealed class Failure(message: String? = null) : Throwable(message), PayPalCheckoutResult {
            class MissingData(message: String) : Failure(message)

            class Error(message: String? = null) : Failure(message)

            object Cancelled : Failure()
        }
    }

    /**
     * Suspends until PayPal reports approve, cancel or error, then resumes once with that outcome.
     */
    suspend operator fun invoke(payPalToken: String): PayPalCheckoutResult = suspendCancellableCoroutine { continuation ->

        Timber.d("PayPalCheckoutUseCase.invoke: ")

        PayPalCheckout.registerCallbacks(
            onApprove = OnApprove {
                Timber.d("PayPalCheckoutUseCase.callback.OnApprove: ${it.data}")

                val payerId = it.data.payerId
                val orderId = it.data.orderId

                // Either id missing gives MissingData; payerId is checked first, so its message
                // wins when both are null.
                continuation.resume(
                    when {
                        payerId == null -> PayPalCheckoutResult.Failure.MissingData("payerId is null")
                        orderId == null -> PayPalCheckoutResult.Failure.MissingData("orderId is null")
                        else -> PayPalCheckoutResult.Success(payerId, orderId)
                    }
                )
            },

            onCancel = OnCancel {
                Timber.d("PayPalCheckoutUseCase.callback.OnCancel:")
                continuation.resume(PayPalCheckoutResult.Failure.Cancelled)
            },

            onError = OnError {
                Timber.e(it.error, "PayPalCheckoutUseCase.callback.OnError: $it")
                // Message may be null when the reported error carries none.
                continuation.resume(PayPalCheckoutResult.Failure.Error(it.error.message))
            }
        )

        // Drop the PayPal callbacks once the caller stops waiting
        continuation.invokeOnCancellation {
            // Clearing the callbacks stops a late PayPal event from resuming a continuation that
            // was already cancelled.
            PayPalCheckout.registerCallbacks(onApprove = null, onCancel = null, onError = null)
        }

        // Callbacks are registered before checkout starts so no early event is lost.
        PayPalCheckout.startCheckout(
            createOrder = CreateOrder { actions -> actions.set(payPalToken) }
        )
    }
}
