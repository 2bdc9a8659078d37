package com.ua.zenvenix.ecomm

import com.ua.zenvenix.ecomm.uacapi.model.type.PaymentProcessorType

/**
 * Raw values of PaymentProcessorType as plain strings, for comparing with payment instrument
 * identifiers.
 */
object PaymentInstrumentType {
    val AURUSPAY_CREDIT = PaymentProcessorType.AURUSPAY_CREDIT.rawValue
    val FIRST_DATA = PaymentProcessorType.FIRST_DATA.rawValue
    val PAY_PAL = PaymentProcessorType.PAY_PAL.rawValue
    val APPLE_PAY = PaymentProcessorType.APPLE_PAY.rawValue
    val VIP_POINTS = PaymentProcessorType.VIP_POINTS.rawValue
    val KLARNA_PAYMENTS = PaymentProcessorType.KLARNA_PAYMENTS.rawValue
    val AURUSPAY_KLARNA_PAYMENTS = PaymentProcessorType.AURUSPAY_KLARNA_PAYMENTS.rawValue
    val AURUSPAY_PAYPAL = PaymentProcessorType.AURUSPAY_PAYPAL.rawValue
    val AURUSPAY_APPLEPAY = PaymentProcessorType.AURUSPAY_APPLEPAY.rawValue
    /**
     * Fallback value with no matching PaymentProcessorType entry.
     */
    const val UNSUPPORTED = "UNSUPPORTED"
}
