package com.ua.zenvenix.ecomm.uacapi.model.type

import com.apollographql.apollo.api.EnumValue

/**
 * An unrecognized exemption string becomes UNKNOWN__ and keeps the received text.
 */
sealed class ProductExemptions(
  override val rawValue: String
) : EnumValue {
  object VIP_DISCOUNT : ProductExemptions("VIP_DISCOUNT")
  object EMPLOYEE_DISCOUNT : ProductExemptions("EMPLOYEE_DISCOUNT")
  /**
   * Fallback for raw values that match no known constant
   */
  class UNKNOWN__(
    rawValue: String
  ) : ProductExemptions(rawValue)

  /**
   * Exact, case-sensitive match; "vip_discount" becomes UNKNOWN__.
   */
  companion object {
    @Suppress("DEPRECATION", "USELESS_CAST")
    fun safeValueOf(rawValue: String): ProductExemptions = when(rawValue) {
      "VIP_DISCOUNT" -> ProductExemptions.VIP_DISCOUNT
      "EMPLOYEE_DISCOUNT" -> ProductExemptions.EMPLOYEE_DISCOUNT
      else -> ProductExemptions.UNKNOWN__(rawValue)
    }
  }
}
