package com.ua.zenvenix.ecomm.components.checkout.data

/**
 * Sealed so callers can match every PayPal failure exhaustively; Cancelled and Unknown carry no
 * message.
 */
internal sealed class PayPalSdkException(message: String? = null) : Exception(message) {
    /** User canceled the authorization dialog. */
    object Cancelled : PayPalSdkException()

    /**
     * Information required to attempt a PayPal transaction was missing. Message format is implementation dependant.
     */
    class MissingData(message: String) : PayPalSdkException(message)

    /** An unknown error occurred. */
    object Unknown : PayPalSdkException()
}
