package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * Adding a processor means adding both a constant here and a matching branch in safeValueOf.
 */
sealed class PaymentProcessorType(
  override val rawValue: String
) : EnumValue {
  object PAYMETRIC : PaymentProcessorType("PAYMETRIC")
  object PAY_PAL : PaymentProcessorType("PAY_PAL")
  object VIP_POINTS : PaymentProcessorType("VIP_POINTS")
  object FIRST_DATA : PaymentProcessorType("FIRST_DATA")
  /**
   * PAY_PAL and AURUSPAY_PAYPAL are separate wire values, as are APPLE_PAY and AURUSPAY_APPLEPAY;
   * one never maps to the other.
   */
  object AURUSPAY_APPLEPAY : PaymentProcessorType("AURUSPAY_APPLEPAY")
  object ADYEN_COMPONENT : PaymentProcessorType("ADYEN_COMPONENT")
  object APPLE_PAY : PaymentProcessorType("APPLE_PAY")
  object AURUSPAY_CREDIT : PaymentProcessorType("AURUSPAY_CREDIT")
  object AURUSPAY_KLARNA_PAYMENTS : PaymentProcessorType("AURUSPAY_KLARNA_PAYMENTS")
  object AURUSPAY_PAYPAL : PaymentProcessorType("AURUSPAY_PAYPAL")
  object KLARNA_PAYMENTS : PaymentProcessorType("KLARNA_PAYMENTS")
  /**
   * Fallback for raw values that match no known constant
   */
  class UNKNOWN__(
    rawValue: String
  ) : PaymentProcessorType(rawValue)

  /**
   * Every unmatched string gives a fresh UNKNOWN__, so such values compare by instance, not by
   * rawValue.
   */
  companion object {
    @Suppress("DEPRECATION", "USELESS_CAST")
    fun safeValueOf(rawValue: String): PaymentProcessorType = when(rawValue) {
      "PAYMETRIC" -> PaymentProcessorType.PAYMETRIC
      "PAY_PAL" -> PaymentProcessorType.PAY_PAL
      "VIP_POINTS" -> PaymentProcessorType.VIP_POINTS
      "FIRST_DATA" -> PaymentProcessorType.FIRST_DATA
      "AURUSPAY_APPLEPAY" -> PaymentProcessorType.AURUSPAY_APPLEPAY
      "ADYEN_COMPONENT" -> PaymentProcessorType.ADYEN_COMPONENT
      "APPLE_PAY" -> PaymentProcessorType.APPLE_PAY
      "AURUSPAY_CREDIT" -> PaymentProcessorType.AURUSPAY_CREDIT
      "AURUSPAY_KLARNA_PAYMENTS" -> PaymentProcessorType.AURUSPAY_KLARNA_PAYMENTS
      "AURUSPAY_PAYPAL" -> PaymentProcessorType.AURUSPAY_PAYPAL
      "KLARNA_PAYMENTS" -> PaymentProcessorType.KLARNA_PAYMENTS
      else -> PaymentProcessorType.UNKNOWN__(rawValue)
    }
  }
}
